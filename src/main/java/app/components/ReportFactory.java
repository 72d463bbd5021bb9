/*
 * Singleton factory: a() casts container.a(i_2.class) to C5.i_2 and passes it to a new A5.a_2 on
 * each call.
 */
package app.components;

import C5.i_2;

import androidx.annotation.NonNull;

public final class ReportFactory
		implements I4.h_2
{
	public static final ReportFactory INSTANCE = new ReportFactory();


	private ReportFactory() {
	}


	@Override
	public final Object a(@NonNull final I4.e_2 container) {
		return new A5.a_2((i_2) container.a(i_2.class));
	}
}

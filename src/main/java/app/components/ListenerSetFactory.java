/*
 * Singleton factory: a() builds a B5.c_2.a_2 from the B5.a_2 class object and
 * container.c(A5.a_2.class), which is the type that ReportFactory creates.
 */
package app.components;

import androidx.annotation.NonNull;

public final class ListenerSetFactory
		implements I4.h_2
{
	public static final ListenerSetFactory INSTANCE = new ListenerSetFactory();


	private ListenerSetFactory() {
	}


	@Override
	public final Object a(@NonNull final I4.e_2 container) {
		return new B5.c_2.a_2(B5.a_2.class, container.c(A5.a_2.class));
	}
}

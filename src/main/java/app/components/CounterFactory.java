/*
 * Singleton factory: a() hands container.c(j_2.class) to a new C5.d_2, so it depends on the j_2
 * type that ConfigProviderFactory creates.
 */
package app.components;

import C5.j_2;

import androidx.annotation.NonNull;

public final class CounterFactory
		implements I4.h_2
{
	public static final CounterFactory INSTANCE = new CounterFactory();


	private CounterFactory() {
	}


	@Override
	public final Object a(@NonNull final I4.e_2 container) {
		return new C5.d_2(container.c(j_2.class));
	}
}

/*
 * Singleton factory: a() passes container.g(B5.c_2.a_2.class), keyed by the type
 * ListenerSetFactory builds, into a new B5.c_2.
 */
package app.components;

import androidx.annotation.NonNull;

public final class SubscriberSetFactory
		implements I4.h_2
{
	public static final SubscriberSetFactory INSTANCE = new SubscriberSetFactory();


	private SubscriberSetFactory() {
	}


	@Override
	public final Object a(@NonNull final I4.e_2 container) {
		return new B5.c_2(container.g(B5.c_2.a_2.class));
	}
}

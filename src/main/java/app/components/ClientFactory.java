/*
 * Singleton factory: a() casts container.a(C5.a_2.class) to C5.a_2 and passes it to a new C5.b_2,
 * so each call builds a fresh C5.b_2.
 */
package app.components;

import androidx.annotation.NonNull;

public final class ClientFactory
		implements I4.h_2
{
	public static final ClientFactory INSTANCE = new ClientFactory();


	private ClientFactory() {
	}


	@Override
	public final Object a(@NonNull final I4.e_2 container) {
		return new C5.b_2((C5.a_2) container.a(C5.a_2.class));
	}
}

/*
 * Singleton factory whose a() ignores the container and returns whatever C5.a_2.a() gives,
 * building nothing itself.
 */
package app.components;

import androidx.annotation.NonNull;

public final class ConstantFactory
		implements I4.h_2
{
	public static final ConstantFactory INSTANCE = new ConstantFactory();


	private ConstantFactory() {
	}


	@NonNull
	@Override
	public final Object a(@NonNull final I4.e_2 container) {
		return C5.a_2.a();
	}
}

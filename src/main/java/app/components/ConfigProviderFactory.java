/*
 * Singleton factory whose a() ignores the container and returns a new C5.j_2 on every call; the
 * private constructor leaves INSTANCE as its sole instance.
 */
package app.components;

import C5.j_2;

import androidx.annotation.NonNull;

public final class ConfigProviderFactory
		implements I4.h_2
{
	public static final ConfigProviderFactory INSTANCE = new ConfigProviderFactory();


	private ConfigProviderFactory() {
	}


	@Override
	public final Object a(@NonNull final I4.e_2 container) {
		return new j_2();
	}
}

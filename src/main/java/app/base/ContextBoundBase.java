/*
 * Abstract base whose constructor passes the given context to z_2.a and keeps the result as a
 * protected service field for subclasses, along with the application context and the callback.
 */
package app.base;

import android.content.Context;

import androidx.annotation.NonNull;

import g3.c_2;
import g3.z_2;

import o3.i0_2;

public abstract class ContextBoundBase
{
	private final c_2 callback;

	protected final i0_2 service;

	private final Context appContext;


	protected ContextBoundBase(@NonNull final Context context,
	                           @NonNull final c_2 callback) {
		this.service = z_2.a(context);
		this.appContext = context.getApplicationContext();
		this.callback = callback;
	}
}

/*
 * Immutable consent options made by the nested Builder. build() decides whether the device counts
 * as a test device and copies the builder's debug geography into the new object, which then
 * exposes both values read-only.
 */
package app.consent;

import V3.q0_2;
import V3.y0_2;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ConsentOptions
{
	private final boolean forceTestDevice;

	private final int debugGeography;


	/**
	 * Package-private, so code outside this package can obtain a ConsentOptions only through
	 * Builder.build().
	 */
	ConsentOptions(final boolean forceTestDevice,
	               @NonNull final Builder builder) {
		this.forceTestDevice = forceTestDevice;
		this.debugGeography = Builder.getDebugGeography(builder);
	}


	public int getDebugGeography() {
		return debugGeography;
	}


	public boolean isTestDevice() {
		return forceTestDevice;
	}


	public static class Builder
	{
		private final Context appContext;

		private boolean forceTestDevice;

		/**
		 * Raw list of ids; duplicates and nulls are kept as given, since only contains() reads it.
		 */
		private final List testDeviceIds = new ArrayList();

		private int debugGeography;


		public Builder(@NonNull final Context context) {
			this.debugGeography = 0;
			// The stored application context is what build() passes to q0_2.a when matching test
			// device ids.
			this.appContext = context.getApplicationContext();
		}


		static int getDebugGeography(final Builder builder) {
			return builder.debugGeography;
		}


		/**
		 * Returns this so calls can be chained, e.g. new
		 * Builder(ctx).addTestDeviceId("a").addTestDeviceId("b").build().
		 */
		public Builder addTestDeviceId(final String deviceId) {
			this.testDeviceIds.add(deviceId);
			return this;
		}


		@NonNull
		public ConsentOptions build() {
			boolean mForceTestDevice;

			// Because || short-circuits, q0_2.a runs only when y0_2.a(true) is false. For example,
			// if q0_2.a returns "x" after addTestDeviceId("x"), the result is true whatever
			// forceTestDevice holds.
			if (y0_2.a(true) || testDeviceIds.contains(q0_2.a(appContext))) {
				mForceTestDevice = true;
			}
			else {
				mForceTestDevice = forceTestDevice;
			}

			return new ConsentOptions(mForceTestDevice, this);
		}
	}
}

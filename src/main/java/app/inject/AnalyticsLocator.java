/*
 * Static provider that fetches analytics through AnalyticsHolder; checkNotNullFromProvides throws
 * instead of returning null.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsLocator implements Provider {
   public static FirebaseAnalytics getAnalytics(Context ctx) {
      return (FirebaseAnalytics)Preconditions.checkNotNullFromProvides(AnalyticsHolder.INSTANCE.getAnalytics(ctx));
   }
}

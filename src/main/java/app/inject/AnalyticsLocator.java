package app.inject;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsLocator implements b7.c_2 {
   /**
    * Calls AnalyticsHolder on every request; no instance is kept here.
    */
   public static FirebaseAnalytics getAnalytics(Context ctx) {
      return (FirebaseAnalytics)b7.b_2.c(AnalyticsHolder.INSTANCE.getAnalytics(ctx));
   }
}

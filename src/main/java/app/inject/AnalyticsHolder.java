/*
 * Stateless singleton that returns the Firebase Analytics object for a context; getInstance hands
 * back a shared instance rather than a new one.
 */
package app.inject;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
   public static final AnalyticsHolder INSTANCE = new AnalyticsHolder();

   private AnalyticsHolder() {
   }

   public final FirebaseAnalytics getAnalytics(Context ctx) {
      FirebaseAnalytics instance = FirebaseAnalytics.getInstance(ctx);
      return instance;
   }
}

/*
 * Sends one named Firebase Analytics event, putting each dimension into its Bundle as a string
 * parameter keyed by getKey.
 */
package app.inject;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsEvents {
   public static final void logEvent(FirebaseAnalytics analytics, String eventName, AnalyticsDimension... dimensions) {
      // With no dimensions, the event is logged with a null Bundle rather than an empty one.
      if (dimensions.length == 0) {
         analytics.logEvent(eventName, (Bundle)null);
      } else {
         Bundle bundle = new Bundle();
         AnalyticsDimension[] items = dimensions;
         int count = dimensions.length;

         for(int i = 0; i < count; ++i) {
            AnalyticsDimension it = items[i];
            // A later dimension with the same key overwrites an earlier one, because Bundle keeps
            // one value per key.
            bundle.putString(it.getKey(), it.getValue());
         }

         analytics.logEvent(eventName, bundle);
      }

   }
}

/*
 * Assigns a FirebaseAnalytics instance to a FlightFragment by writing its public analytics field.
 */
package app.flight;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class FlightAnalyticsInjector {
    public static void injectAnalytics(FlightFragment fragment, FirebaseAnalytics analytics) {
        fragment.analytics = analytics;
    }
}

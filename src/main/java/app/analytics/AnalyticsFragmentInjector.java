package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Writes the fragment's public analytics field.
 */
public abstract class AnalyticsFragmentInjector {
    public static void setAnalytics(AnalyticsFragment instance, FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}

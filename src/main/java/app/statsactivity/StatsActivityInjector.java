/*
 * Static setters that write the stats activity's view-model factory and its analytics tracker into
 * public fields. Each call assigns one field and can run in either order.
 */
package app.statsactivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats.StatsVMFactory;
import com.welrofen.manager.scanner.home.stats.StatsActivity;

/**
 * Writes the stats activity's public injected fields before they are read.
 */
public abstract class StatsActivityInjector {
    public static void setStatsViewModelFactory(StatsActivity instance, StatsVMFactory statsVMFactory) {
        instance.statsVMFactory = statsVMFactory;
    }

    /**
     * The tracker parameter goes into the field named tracker.
     */
    public static void setAnalytics(StatsActivity instance, FirebaseAnalytics tracker) {
        instance.tracker = tracker;
    }
}

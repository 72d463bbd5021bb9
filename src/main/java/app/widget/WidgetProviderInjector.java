package app.widget;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.widget.FlightManagerWidgetProvider;

/**
 * Writes the widget provider's public injected fields before onUpdate / onEnabled read them.
 */
public abstract class WidgetProviderInjector {
    public static void setDb(FlightManagerWidgetProvider instance, AppDatabase db) {
        instance.db = db;
    }

    public static void setTracker(FlightManagerWidgetProvider instance, FirebaseAnalytics tracker) {
        instance.tracker = tracker;
    }
}

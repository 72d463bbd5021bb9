/*
 * Static setters that each copy one dependency into a public field of DebugActivity: the
 * preferences, the ads manager and the database.
 */
package app.debug;

import app.ads.AdsManager;
import app.support.AppPreferences;

import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.home.settings.debug.DebugActivity;

/**
 * Writes the debug activity's public injected fields before they are read.
 */
public abstract class DebugActivityInjector {
    public static void setPrefs(DebugActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void setAdsManager(DebugActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    /**
     * The database is written to the field appDb, so the setter name and the field name differ.
     */
    public static void setDatabase(DebugActivity instance, AppDatabase appDb) {
        instance.appDb = appDb;
    }
}

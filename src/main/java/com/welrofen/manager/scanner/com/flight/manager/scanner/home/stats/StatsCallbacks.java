/*
 * Receives link clicks and unit choices (true for kilometres) from stats views.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import android.net.Uri;

public interface StatsCallbacks {
    void onLinkClicked(Uri uri);

    void onUnitsToggled(boolean isKm);
}

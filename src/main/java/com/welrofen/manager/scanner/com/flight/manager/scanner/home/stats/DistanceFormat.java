/*
 * Formats a distance given in kilometres as a count string, converting it to miles first when
 * kilometres are not wanted.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import app.ui.components.FormatUtils;

public abstract class DistanceFormat {
  public static final String formatDistance(float distanceKm, boolean useKm) {
     return formatDistanceValue(distanceKm, useKm);
  }

  private static final String formatDistanceValue(float distanceKm, boolean useKm) {
     // With useKm true the value passes through unchanged; otherwise 100 km becomes about 62.14
     // before formatting.
     if (useKm) {
        return String.format("%s", FormatUtils.formatCount(distanceKm));
     } else {
        // Kilometres to miles
        return String.format("%s", FormatUtils.formatCount(distanceKm * 0.621371F));
     }
  }
}

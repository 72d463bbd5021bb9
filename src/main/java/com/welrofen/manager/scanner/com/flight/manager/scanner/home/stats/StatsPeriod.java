package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Periods a stats card can cover. Each one carries the string resource used for the card title.
 */
public enum StatsPeriod {
  TOTAL(2131886118),
  THIS_YEAR(2131886505),
  LAST_30_DAYS(2131886285);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int titleRes;

  private StatsPeriod(int titleRes) {
    this.titleRes = titleRes;
  }

  public final int getTitleRes() {
    return this.titleRes;
  }
}

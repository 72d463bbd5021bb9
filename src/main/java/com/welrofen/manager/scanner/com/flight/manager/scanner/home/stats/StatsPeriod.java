/*
 * Lists the periods a stats card can cover, each carrying the string resource that StatsCardBase
 * shows as the card's title.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.welrofen.manager.scanner.R;

public enum StatsPeriod {
  TOTAL(R.string.all_time),
  THIS_YEAR(R.string.this_year),
  LAST_30_DAYS(R.string.last_30_days);

  /**
   * Built once from values(), so it holds all three constants in declaration order.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int titleRes;

  private StatsPeriod(int titleRes) {
    this.titleRes = titleRes;
  }

  public final int getTitleRes() {
    return this.titleRes;
  }
}

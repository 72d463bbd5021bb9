/*
 * Lists the three ways the home screen can be opened, along with a Kotlin EnumEntries list built
 * from values().
 */
package com.welrofen.manager.scanner.home;

public enum HomeEntryPoint {
    USER_CLICK,
    SHORTCUT_OPENED,
    NOTIFICATION_SEE_QR_CODE_CLICK;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

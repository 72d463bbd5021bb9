/*
 * Four constants naming where a picked file came from, with $ENTRIES holding them as an
 * EnumEntries list built from values().
 */
package com.welrofen.manager.scanner.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PickedFileSource {
    FILE_SHARED_TO_THE_APP,
    FILE_OPENED_WITH_THE_APP,
    FILE_PICKED,
    IMAGE_CROPPED;

    private static final EnumEntries<PickedFileSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
}

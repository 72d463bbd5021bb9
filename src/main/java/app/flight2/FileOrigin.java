/*
 * Five constants naming where a file came from, with a Kotlin entries list built over them.
 */
package app.flight2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileOrigin {
    USER_ADDED,
    PDF_FILE,
    IMAGE_FILE,
    PKPASS_FRONT,
    PKPASS_BACK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

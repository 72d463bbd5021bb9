/*
 * Parses a conditional-items string into an optional unique-items part and a required
 * repeating-items part. Companion.parse takes one of two paths, chosen by the caller's flag. With
 * unique items, it parses them first, cuts the text at their reported offset, and parses the rest
 * as repeating items. Without them, it parses the whole text as repeating items. If any part fails
 * to parse, the whole result is null. Instances are immutable value holders with Kotlin-style
 * copy, equality and hashing.
 */
package app.jalvovio;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BCBPConditionalItems {
    public static final Companion Companion = new Companion(null);
    /**
     * Null when the text carried no unique items; the constructor accepts null here but rejects a
     * null repeating part.
     */
    private final BcbpConditionalUniqueItems uniqueItems;
    private final BCBPConditionalRepeatingItems repeating;

    public BCBPConditionalItems(BcbpConditionalUniqueItems uniqueItems, BCBPConditionalRepeatingItems repeating) {
        Intrinsics.checkNotNullParameter(repeating, "repeating");
        this.uniqueItems = uniqueItems;
        this.repeating = repeating;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // The repeating items follow the unique items when those are present.
        public final BCBPConditionalItems parse(String text, boolean hasUniqueItems) {
            Intrinsics.checkNotNullParameter(text, "text");
            BCBPConditionalItems result = null;
            if (hasUniqueItems) {
                BcbpConditionalUniqueItems uniqueItems = BcbpConditionalUniqueItems.Companion.parse(text);
                if (uniqueItems == null) {
                    return null;
                }
                BCBPConditionalRepeatingItems.Companion companion = BCBPConditionalRepeatingItems.Companion;
                // The offset must not exceed the length of text, or String.substring throws
                // IndexOutOfBoundsException.
                String rest = text.substring(uniqueItems.getFieldSizeOfMsgAndOffset());
                Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                BCBPConditionalRepeatingItems repeating = companion.parse(rest);
                // A null repeating part discards the unique items that were already parsed.
                result = repeating != null ? new BCBPConditionalItems(uniqueItems, repeating) : null;
            } else {
                BCBPConditionalRepeatingItems repeating = BCBPConditionalRepeatingItems.Companion.parse(text);
                if (repeating == null) {
                    return null;
                }
                result = new BCBPConditionalItems(null, repeating);
            }
            return result;
        }

        private Companion() {
        }
    }

    /**
     * Bit 1 of mask keeps the current unique items and bit 2 keeps the current repeating part; for
     * example, mask 2 with new unique items X yields (X, this.repeating).
     */
    public static BCBPConditionalItems copy$default(BCBPConditionalItems items, BcbpConditionalUniqueItems uniqueItems, BCBPConditionalRepeatingItems repeating, int mask, Object marker) {
        if ((mask & 1) != 0) {
            uniqueItems = items.uniqueItems;
        }
        if ((mask & 2) != 0) {
            repeating = items.repeating;
        }
        return items.copy(uniqueItems, repeating);
    }

    public final BcbpConditionalUniqueItems getUniqueItems() {
        return this.uniqueItems;
    }

    public final BCBPConditionalRepeatingItems getRepeating() {
        return this.repeating;
    }

    public final BCBPConditionalItems copy(BcbpConditionalUniqueItems uniqueItems, BCBPConditionalRepeatingItems repeating) {
        Intrinsics.checkNotNullParameter(repeating, "repeating");
        return new BCBPConditionalItems(uniqueItems, repeating);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BCBPConditionalItems)) {
            return false;
        }
        BCBPConditionalItems items = (BCBPConditionalItems) other;
        return Intrinsics.areEqual(this.uniqueItems, items.uniqueItems) && Intrinsics.areEqual(this.repeating, items.repeating);
    }

    public int hashCode() {
        BcbpConditionalUniqueItems uniqueItems = this.uniqueItems;
        // A null unique part hashes as 0, so (null, r) hashes to r.hashCode().
        return ((uniqueItems == null ? 0 : uniqueItems.hashCode()) * 31) + this.repeating.hashCode();
    }

    public String toString() {
        BcbpConditionalUniqueItems uniqueItems = this.uniqueItems;
        BCBPConditionalRepeatingItems repeating = this.repeating;
        return "BCBPConditionalItems(uniqueItems=" + uniqueItems + ", repeating=" + repeating + ")";
    }
}

/*
 * Turns a list of integer codes into a string by XOR-ing each code with 12 and joining the
 * resulting characters with no separator.
 */
package app.support;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class XorDecoder {
    public static final XorDecoder INSTANCE = new XorDecoder();

    private XorDecoder() {
    }

    public final String decodeXor(List<Integer> str) {
        Intrinsics.checkNotNullParameter(str, "str");
        Iterable<? extends Number> iterable = str;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Number number : iterable) {
            // every code is XOR-ed with 12 to give back its character
            arrayList.add(Character.valueOf((char) (number.intValue() ^ 12)));
        }
        // An empty separator, prefix and postfix with a limit of -1 join every character with
        // nothing cut off. For example, [77] gives "A" because 77 ^ 12 = 65, and an empty list
        // gives an empty string.
        return CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
    }
}

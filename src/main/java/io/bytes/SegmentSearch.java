/*
 * Binary search over a sorted int array, used to map a position to an index in G().
 */
package io.bytes;

import T7.Intrinsics;

public abstract class SegmentSearch {
    // Returns the index of value, or -(insertion point) - 1 when it is absent.
    public static final int binarySearch(int[] array, int value, int fromIndex, int toIndex) {
        int last = toIndex - 1;
        Intrinsics.checkNotNullParameter(array, "<this>");
        int high = last;
        int low = fromIndex;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -low - 1;
    }

    public static final int segmentIndexOf(G8.x_2 segmentList, int pos) {
        Intrinsics.checkNotNullParameter(segmentList, "<this>");
        int binarySearch = binarySearch(segmentList.G(), pos + 1, 0, segmentList.H().length);
        // Searches pos + 1 and applies ~ on a miss: with [3, 7, 10], pos 2 finds index 0, while
        // pos 3 misses at -2 and gives 1.
        return binarySearch >= 0 ? binarySearch : ~binarySearch;
    }
}

/*
 * Searches for a byte range in data that may arrive in chunks, repeating the search after each
 * refill until a match is found, the range ends or no more data comes.
 */
package io.bytes;

import T7.Intrinsics;

public abstract class BufferSearch {
    public static final long indexOf(G8.u_2 buffered, G8.h_2 bytes, int bytesOffset, int byteCount, long fromIndex, long toIndex) {
        Intrinsics.checkNotNullParameter(buffered, "<this>");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        G8.b_2.b(bytes.size(), bytesOffset, byteCount);
        if (buffered.u) {
            throw new IllegalStateException("closed");
        }
        while (true) {
            long indexOf = SegmentedBuffer.indexOf(buffered.t, bytes, fromIndex, toIndex, bytesOffset, byteCount);
            if (indexOf != -1) {
                return indexOf;
            }
            // First position where a match could still start once more bytes are appended; earlier
            // positions were already ruled out, so fromIndex jumps here on the next pass.
            long size2 = (buffered.t.size() - byteCount) + 1;
            if (size2 >= toIndex || !matchesBytesAt(buffered.t, bytes, bytesOffset, byteCount, fromIndex, toIndex)) {
                return -1L;
            }
            // A -1 from s.i0 with 8192 ends the search with no match.
            if (buffered.s.i0(buffered.t, 8192L) == -1) {
                return -1L;
            }
            fromIndex = Math.max(fromIndex, size2);
        }
    }

    public static long indexOf$default(G8.u_2 buffered, G8.h_2 bytes, int bytesOffset, int byteCount, long fromIndex, long toIndex, int mask, Object marker) {
        // Mask bits 2, 4 and 16 default the offset to 0, the count to the whole pattern and
        // toIndex to Long.MAX_VALUE; fromIndex has no default.
        return indexOf(buffered, bytes, (mask & 2) != 0 ? 0 : bytesOffset, (mask & 4) != 0 ? bytes.size() : byteCount, fromIndex,
                (mask & 0x10) != 0 ? Long.MAX_VALUE : toIndex);
    }

    // Whether a suffix of the buffer could still be the start of a match, so reading more data is worthwhile.
    private static final boolean matchesBytesAt(G8.e_2 buffer, G8.h_2 bytes, int bytesOffset, int byteCount, long fromIndex, long toIndex) {
        if (buffer.size() < toIndex) {
            return true;
        }
        // Example: byteCount 4, buffer size 10, fromIndex 0 and toIndex 10 give min 3 and max 1,
        // so suffix lengths 3, 2 and 1 are tried in turn.
        int min = (int) Math.min(byteCount, (buffer.size() - fromIndex) + 1) - 1;
        int max = (int) Math.max(1L, (buffer.size() - toIndex) + 1);
        if (min < max) {
            return false;
        }
        while (!buffer.y0(buffer.size() - min, bytes, bytesOffset, min)) {
            if (min == max) {
                return false;
            }
            min--;
        }
        return true;
    }
}

/*
 * Converts one hex character of either case to its value, 0 to 15.
 */
package io.bytes;

public abstract class HexDigits {
    public static final int parseHexDigit(char c) {
        return decodeHexDigit(c);
    }

    private static final int decodeHexDigit(char c) {
        // The upper bounds ':', 'g' and 'G' are exclusive, so 'F' gives 15 and anything outside
        // the ranges throws.
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return (c - 'a') + 10;
        }
        if ('A' <= c && c < 'G') {
            return (c - 'A') + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}

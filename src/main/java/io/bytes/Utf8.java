/*
 * Measures how many UTF-16 chars a prefix of a UTF-8 byte array needs. The public entry forwards
 * to a private scanner that walks the bytes once, decodes one- to four-byte sequences, and stops
 * at the code point limit or the first rejected sequence. The class also holds a shared lowercase
 * hex digit table and a helper that passes a byte range on to a buffer's write.
 */
package io.bytes;

import G8.e_2;
import G8.h_2;

public abstract class Utf8 {
   /**
    * Index i holds the hex digit for value i, so 10 maps to 'a'.
    */
   private static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   public static final int utf8CodePointCount(byte[] bytes, int endIndex) {
      // The second argument is passed on as the maximum number of code points to count.
      return utf8CodePointCountPrefix(bytes, endIndex);
   }

   /**
    * Returns the UTF-16 length of the first {@code max} code points (or of all of them if there
    * are fewer), or -1 if that prefix holds malformed UTF-8, U+FFFD or a control character other
    * than LF and CR.
    */
   private static final int utf8CodePointCountPrefix(byte[] bytes, int max) {
      // i indexes bytes, count holds accepted code points and utf16Bytes sums their UTF-16 length.
      // Once count equals max, the scanner returns utf16Bytes instead of rejecting what follows.
      // Example: bytes 0x41 0x0A return 1 with max 1 and 2 with max 5.
      int length = bytes.length;
      int i = 0;
      int utf16Bytes = 0;
      int count = 0;
      while (i < length) {
         byte b = bytes[i];
         if (b >= 0) {
            // single-byte character, followed by a run of further single-byte characters
            int nextCount = count + 1;
            if (count != max) {
               if (b != 10 && b != 13 && (b >= 0 && b < 32 || 127 <= b && b < 160) || b == 65533) {
                  return -1;
               }
               utf16Bytes += b < 65536 ? 1 : 2;
               i++;
               // Consumes a run of ASCII bytes in place. It leaves at the first byte with the high
               // bit set or at the end of the array.
               while (true) {
                  count = nextCount;
                  if (i >= length) {
                     break;
                  }
                  byte b1 = bytes[i];
                  if (b1 < 0) {
                     break;
                  }
                  i++;
                  nextCount = count + 1;
                  if (count == max) {
                     return utf16Bytes;
                  }
                  if (b1 != 10 && b1 != 13 && (b1 >= 0 && b1 < 32 || 127 <= b1 && b1 < 160) || b1 == 65533) {
                     return -1;
                  }
                  utf16Bytes += b1 < 65536 ? 1 : 2;
               }
               continue;
            }
         } else {
            // The signed shifts select the sequence length: b >> 5 == -2 marks a two-byte lead
            // (0xC0 to 0xDF), b >> 4 == -2 a three-byte lead, and b >> 3 == -2 a four-byte lead.
            // Any other high-bit byte, such as a stray continuation byte, ends up rejected.
            if (b >> 5 != -2) {
               int nextCount;
               if (b >> 4 == -2) {
                  // three-byte sequence
                  int lastIndex = i + 2;
                  if (length <= lastIndex) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  byte b1 = bytes[i + 1];
                  // Each continuation byte must have the form 10xxxxxx, which is checked by
                  // masking the top two bits.
                  if ((b1 & 0xc0) != 128) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  byte b2 = bytes[lastIndex];
                  if ((b2 & 0xc0) != 128) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  // Combines the three bytes into a code point. Results below 2048 are overlong
                  // encodings, and 55296 to 57343 are UTF-16 surrogates; both are rejected.
                  int codePoint = b << 12 ^ (b2 ^ 0xfffe1f80 ^ b1 << 6);
                  if (codePoint < 2048) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  if (55296 <= codePoint && codePoint < 57344) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  nextCount = count + 1;
                  if (count == max) {
                     return utf16Bytes;
                  }
                  if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                     return -1;
                  }
                  utf16Bytes += codePoint < 65536 ? 1 : 2;
                  i += 3;
               } else {
                  // four-byte sequence
                  if (b >> 3 != -2) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  int lastIndex = i + 3;
                  if (length <= lastIndex) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  byte b1 = bytes[i + 1];
                  if ((b1 & 0xc0) != 128) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  byte b2 = bytes[i + 2];
                  if ((b2 & 0xc0) != 128) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  byte b3 = bytes[lastIndex];
                  if ((b3 & 0xc0) != 128) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  int codePoint = b << 18 ^ (b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12);
                  // Results above 1114111 lie past the last Unicode code point, and results below
                  // 65536 are overlong; surrogates are rejected as in the three-byte case.
                  if (codePoint > 1114111) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  if (55296 <= codePoint && codePoint < 57344) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  if (codePoint < 65536) {
                     if (count == max) {
                        return utf16Bytes;
                     }
                     return -1;
                  }
                  nextCount = count + 1;
                  if (count == max) {
                     return utf16Bytes;
                  }
                  if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                     return -1;
                  }
                  // A four-byte code point here is always at least 65536, so this adds 2 for a
                  // surrogate pair.
                  utf16Bytes += codePoint < 65536 ? 1 : 2;
                  i += 4;
               }
               count = nextCount;
               continue;
            }
            // two-byte sequence
            int nextIndex = i + 1;
            if (length <= nextIndex) {
               if (count != max) {
                  return -1;
               }
            } else {
               byte b1 = bytes[nextIndex];
               if ((b1 & 0xc0) == 128) {
                  // Example: 0xC3 0xA9 gives 233, which is accepted and adds 1. Results below 128
                  // are overlong and rejected.
                  int codePoint = b << 6 ^ (b1 ^ 0xf80);
                  if (codePoint < 128) {
                     if (count != max) {
                        return -1;
                     }
                  } else {
                     int nextCount = count + 1;
                     if (count != max) {
                        if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                           return -1;
                        }
                        utf16Bytes += codePoint < 65536 ? 1 : 2;
                        i += 2;
                        count = nextCount;
                        continue;
                     }
                  }
               } else if (count != max) {
                  return -1;
               }
            }
         }
         // Reached when the limit was already met at a lead byte, or when a sequence is bad after
         // the limit. Either way, the scan ends with the length so far.
         break;
      }
      return utf16Bytes;
   }

   /**
    * Forwards the offset and byte count unchanged, with no bounds check of its own.
    */
   public static final void writeSegment(h_2 source, e_2 buffer, int offset, int byteCount) {
      buffer.write(source.l(), offset, byteCount);
   }

   /**
    * Returns the shared array itself, so a caller that writes into it changes the digits for every
    * caller.
    */
   public static final char[] getHexDigits() {
      return hexDigits;
   }
}

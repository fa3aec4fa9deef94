/*
 * Turns input into a sequence of code values held as chars in a StringBuilder. appendBytes packs
 * raw bytes in base 900, appendDigits packs decimal digits in base 900, and encodeText maps
 * characters to base-30 values across four sub-modes and then pairs them. The static initializer
 * reads the two alphabet arrays once to fill the 128-entry reverse tables that isPrimaryChar and
 * encodeText use. encodeText returns its final sub-mode so a caller can pass it into the next
 * call; appendBytes takes a mode only to pick its latch code.
 */
package app.encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

// Compacts text, bytes and digits into base-900 and base-30 code values.
public final class TextEncoder {
    public static final byte[]  primaryAlphabet = {};
    public static final byte[]  secondaryAlphabet = {};
    /**
     * Both tables are indexed by a character code, so every lookup needs a char below 128; a
     * larger char throws ArrayIndexOutOfBoundsException.
     */
    public static final byte[]  primaryIndex = new byte[128];
    public static final byte[]  secondaryIndex = new byte[128];
    public static final Charset charset = StandardCharsets.ISO_8859_1;

    static {
        // Reverse lookups: character code to its position in the alphabet, -1 if absent
        Arrays.fill(primaryIndex, (byte) -1);
        for (int c = 0, l = primaryAlphabet.length; c < l; c++) {
            byte k = primaryAlphabet[c];
            // Only positive bytes are recorded: a zero byte is skipped, and a byte above 127 is
            // negative as a Java byte and would fall outside the 128-entry table. If a byte
            // appears twice, the later position wins.
            if (k > 0) primaryIndex[k] = (byte) c;
        }
        Arrays.fill(secondaryIndex, (byte) -1);
        for (int c = 0, l = secondaryAlphabet.length; c < l; c++) {
            byte k = secondaryAlphabet[c];
            if (k > 0) secondaryIndex[k] = (byte) c;
        }
    }


    // Byte compaction: every six bytes become five base-900 values, the remaining bytes are appended as they are.
    public static void appendBytes(byte[] ascii, int start, int ascii_len, int mode, StringBuilder builder) {

        // Latch code: single shifted byte, a multiple of six bytes, or any other length
        if (ascii_len == 1 && mode == 0) {
            builder.append('\u0391');
        } else if (ascii_len % 6 == 0) {
            builder.append('\u039c');
        } else {
            builder.append('\u0385');
        }

        // i walks the input from start and is shared by the six-byte loop and the tail loop, so
        // the tail begins where the last full group ended.
        int i = start;
        if (ascii_len >= 6) {
            char[] byte_buffer = new char[5];
            // Loops while at least six unread bytes remain; a length of 13 gives two groups of
            // six, which is ten code values, and leaves one byte for the tail.
            while (start + ascii_len - i >= 6) {
                long word = 0;
                int end = i + 6;
                // Packs six bytes big-endian into one value: the first byte is shifted left by 40
                // bits and the last by 0. The long cannot overflow because the value stays below
                // 2^48.
                for (int p = 5; i < end; ++i, --p) {
                    long b = (ascii[i] & 0xFF);
                    word += (b << (8 * p));
                }
                // Five base-900 digits are enough because 900^5 is about 5.9e14, above 2^48 (about
                // 2.8e14). The digits come out least significant first.
                for (int k = 0; k < 5; k++) {
                    long rem = word % 900L;
                    byte_buffer[k] = (char) rem;
                    word = word / 900L;
                }
                // Written in reverse so the most significant digit comes first.
                for (int k = 4; k >= 0; k--) builder.append(byte_buffer[k]);
            }
        }

        // Leftover bytes (fewer than six, or all of them when the length is under six) are
        // appended one per char as their unsigned value 0..255.
        while (i < start + ascii_len) {
            builder.append((char) (ascii[i] & 0xFF));
            i++;
        }
    }

    /**
     * Appends nothing when len is 0. The range start..start+len of digits must hold only decimal
     * digits, or BigInteger throws NumberFormatException.
     */
    public static void appendDigits(String digits, int start, int len, StringBuilder builder) {

        StringBuilder temp = new StringBuilder(len / 3 + 1);
        BigInteger NBASE = BigInteger.valueOf(900);
        BigInteger ZERO = BigInteger.valueOf(0);

        // Numeric compaction in chunks of up to 44 digits, each prefixed with 1 and written in base 900
        int offset = 0;
        while (offset < len) {
            temp.setLength(0);
            int block_length = 44;
            if (len - offset < block_length) {
                block_length = len - offset;
            }

            // The leading 1 keeps leading zeros from being lost: "007" becomes 1007, which is
            // 1*900 + 107, so the values 1 and 107 are written.
            String digit = "1" + digits.substring(start + offset, start + offset + block_length);
            BigInteger bigint = new BigInteger(digit);
            // The do-while writes at least one value per chunk, and the prefix makes the number
            // nonzero in any case.
            do {
                BigInteger[] pair = bigint.divideAndRemainder(NBASE);
                temp.append((char) pair[1].intValue());
                bigint = pair[0];
            } while (!bigint.equals(ZERO));
            // temp holds the digits least significant first, so it is copied back to front.
            for (int k = temp.length() - 1; k >= 0; k--) {
                builder.append(temp.charAt(k));
            }

            offset += block_length;
        }
    }


    // Text compaction over the sub-modes 0 (upper), 1 (lower), 2 (mixed) and 3 (punctuation);
    // returns the sub-mode in effect at the end.
    public static int encodeText(CharSequence text, int start, int text_len, StringBuilder builder, int mode) {

        // Collects the base-30 values, including latch and shift values, until they are paired
        // into code values at the end.
        StringBuilder quaternity = new StringBuilder(text_len);

        int i = 0;
        // Each pass either consumes the character at start+i (by reaching ++i) or changes mode and
        // continues, which handles the same character again in the new mode. The character is read
        // before the length check, so text_len must be at least 1.
        while (true) {

            char k = text.charAt(start + i);

            if (mode == 0) {
                if (isUpperOrSpace(k)) {
                    if (k == ' ') {
                        // In the upper and lower sub-modes a space is value 26 and letters count
                        // from 0, so 'A' or 'a' is 0 and 'Z' or 'z' is 25.
                        quaternity.append('\u001a');
                    } else {
                        quaternity.append((char) (k - 65));
                    }
                } else if (isLowerOrSpace(k)) {
                    // The branch above has already taken a space, so only a to z reach this one.
                    // Value 27 latches to lower, and mode 1 then holds for the characters that
                    // follow.
                    quaternity.append('\u001b');
                    mode = 1;
                    continue;
                } else if (isPrimaryChar(k)) {
                    quaternity.append('\u001c');
                    mode = 2;
                    continue;
                } else {
                    // shift to punctuation for one character
                    quaternity.append('\u001d');
                    quaternity.append((char) secondaryIndex[k]);
                }
            } else if (mode == 1) {
                if (isLowerOrSpace(k)) {
                    if (k == ' ') {
                        quaternity.append('\u001a');
                    } else {
                        quaternity.append((char) (k - 97));
                    }
                } else if (isUpperOrSpace(k)) {
                    // shift to upper case for one character
                    quaternity.append('\u001b');
                    // Value 27 here is a one-character shift and mode stays 1, so "aBc" gives 0,
                    // 27, 1, 2.
                    quaternity.append((char) (k - 65));
                } else if (isPrimaryChar(k)) {
                    quaternity.append('\u001c');
                    mode = 2;
                    continue;
                } else {
                    quaternity.append('\u001d');
                    quaternity.append((char) secondaryIndex[k]);
                }

            } else if (mode == 2) {
                if (isPrimaryChar(k)) {
                    quaternity.append((char) primaryIndex[k]);
                } else if (isUpperOrSpace(k)) {
                    // Leaving mixed for upper or lower appends 28 or 27 without consuming the
                    // character, which is then encoded in its new mode.
                    mode = 0;
                    quaternity.append('\u001c');
                    continue;
                } else if (isLowerOrSpace(k)) {
                    mode = 1;
                    quaternity.append('\u001b');
                    continue;
                } else {
                    // latch to punctuation when the next character is punctuation as well
                    if (start + i + 1 < text_len) {
                        char once_more = text.charAt(start + i + 1);
                        if (secondaryIndex[once_more] != -1) {
                            mode = 3;
                            quaternity.append('\u0019');
                            continue;
                        }
                    }

                    quaternity.append('\u001d');
                    quaternity.append((char) (secondaryIndex[k]));
                }
            } else {
                if (secondaryIndex[k] != -1) {
                    quaternity.append((char) secondaryIndex[k]);
                } else {
                    // A character with no punctuation value appends 29 and drops back to upper,
                    // where that character is handled again.
                    quaternity.append('\u001d');
                    mode = 0;
                    continue;
                }
            }

            ++i;

            if (i >= text_len) {

                // Pair consecutive base-30 values into one code value
                int codeLen = quaternity.length();
                char firstSextuple = 0;
                for (int L = 0; L < codeLen; ++L) {

                    char letter = quaternity.charAt(L);
                    if (L % 2 != 0) {
                        char quart = letter;
                        // Values at even positions are held, and each odd position completes a
                        // pair as first*30 + second. "AB" in upper gives 0 and 1, so one code
                        // value 1.
                        char newS = (char) ((int) firstSextuple * 30 + (int) quart);
                        builder.append(newS);
                    } else {
                        firstSextuple = letter;
                    }
                }

                // an odd last value is padded with 29
                if (codeLen % 2 != 0) {
                    // A lone "A" gives 0*30 + 29 = 29.
                    builder.append((char) (firstSextuple * 30 + 29));
                }

                break;
            }

        }

        // The returned mode reflects latches only; one-character shifts never change it.
        return mode;
    }

    public static boolean isPrimaryChar(char k) {
        return primaryIndex[k] != -1;
    }

    public static boolean isUpperOrSpace(char k) {
        return k == ' ' || (k >= 'A' && k <= 'Z');
    }

    public static boolean isLowerOrSpace(char k) {
        return k == ' ' || (k >= 'a' && k <= 'z');
    }

    public static boolean isDigit(char k) {
        return k >= '0' && k <= '9';
    }
}

/*
 * Consumes one step of dState.message at dState.position, appending to dState.output and then
 * moving position or setting mode. A digit run of two or more takes the pair path. Otherwise
 * DecoderUtils.lookAhead chooses between writing the current char and writing a mode marker.
 * Callers must loop, since one call consumes at most two chars and a mode switch consumes none.
 */
package app.shape;

import codec.DecodeState;
import codec.Decoder;

import encoding.DecoderUtils;

/**
 * The DataMatrix ASCII encoding step that R8 merged into SegmentDecoder. Nothing calls it; it is left
 * out of the build (it needs ZXing's encoder helpers, which ZXing keeps package-private).
 */
public class AsciiSegmentDecoder implements Decoder {
    /**
     * Handles the text at dState.position. A run of two or more digits becomes one char; otherwise
     * one char is written or a mode marker is emitted.
     */
    @Override
    public void decodeSegment(DecodeState dState) {
        String input = dState.message;
        // startPos is a local copy, so counting the run never moves dState.position; the pair
        // branch reads from dState.position again.
        int startPos = dState.position;
        int n = input.length();
        int digitCount;
        int c;
        // At the end of the message the count stays 0, and the non-digit branch runs.
        if (startPos >= n) {
            digitCount = 0;
        } else {
            c = input.charAt(startPos);
            // Counts the whole run of consecutive digits from the current position, stopping at
            // the first non-digit or the end of the message.
            for (digitCount = 0; DecoderUtils.isDigit((char) c) && startPos < n; c = input.charAt(startPos)) {
                ++digitCount;
                ++startPos;
                if (startPos >= n) {
                    break;
                }
            }
        }
        int b;
        // Longer runs still use two digits per call. For "12345" one call writes 12, the next
        // writes 34, and the lone 5 then goes to the look-ahead path.
        if (digitCount >= 2) {
            // With two or more digits counted, both chars here are digits and position + 1 lies
            // inside the message.
            c = dState.message.charAt(dState.position);
            b = dState.message.charAt(dState.position + 1);
            if (DecoderUtils.isDigit((char) c) && DecoderUtils.isDigit((char) b)) {
                // Subtracting 48 turns each digit char into its value: "42" gives 4 * 10 + 2 + 130
                // = 172, and two input chars are consumed.
                c = (c - 48) * 10 + b - 48 + 130;
                dState.output.append((char) c);
                dState.position += 2;
            } else {
                throw new IllegalArgumentException("not digits: " + (char) c + (char) b);
            }
        } else {
            // Read before the look-ahead; only the write-one-char branch uses it.
            b = dState.currentChar();
            // The look-ahead result picks the branch: 0 writes one char for the current one, 1 to
            // 5 write a marker and set the mode, and anything else throws.
            c = DecoderUtils.lookAhead(dState.message, dState.position, 0);
            switch (c) {
                case 0:
                    // A char that isExtendedAscii accepts is written as a fixed prefix char
                    // followed by the char minus 127, so char 200 gives 73.
                    if (DecoderUtils.isExtendedAscii((char) b)) {
                        dState.output.append((char) ('\u00eb'));
                        dState.output.append((char) (b - 128 + 1));
                        ++dState.position;
                    } else {
                        // Other chars are written one higher: 'A' (65) becomes 66.
                        dState.output.append((char) (b + 1));
                        ++dState.position;
                    }

                    // Returning here skips the mode branches, so mode keeps its value.
                    return;
                // Mode switches write a marker and store the mode but leave position unchanged, so
                // no input is consumed here.
                case 5:
                    // Each marker is appended before mode is set. Since position doesn't change,
                    // the char that led to the switch is still unread when the method ends.
                    dState.output.append((char) ('\u00e7'));
                    dState.mode = 5;
                    break;
                case 4:
                    dState.output.append((char) ('\u00f0'));
                    dState.mode = 4;
                    break;
                case 3:
                    dState.output.append((char) ('\u00ee'));
                    dState.mode = 3;
                    break;
                case 2:
                    dState.output.append((char) ('\u00ef'));
                    dState.mode = 2;
                    break;
                case 1:
                    dState.output.append((char) ('\u00e6'));
                    dState.mode = 1;
                    break;
                default:
                    throw new IllegalStateException("Illegal mode: " + c);
            }

        }
    }
}

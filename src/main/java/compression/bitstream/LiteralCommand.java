/*
 * A command node that writes count input bytes from start, 8 bits each, with a length header in
 * front.
 */
package compression.bitstream;

import util.bits.BitArray;

/** A command to output uncompressed input data. */
public final class LiteralCommand extends CommandNode {
  public final short start;
  public final short count;

  public LiteralCommand(CommandNode prev, int start, int count) {
    super(prev);
    this.start = (short) start;
    this.count = (short) count;
  }

  @Override
  public void write(BitArray bits, byte[] literal) {
    for (int i = 0; i < count; i++) {
      // For count 40, the header is 31 followed by 31 in 5 bits, and at i == 31 it is 31 followed
      // by 9. For a count above 62, one header is written: 31 followed by count - 31 in 16 bits.
      if (i == 0 || (i == 31 && count <= 62)) {
        bits.appendBits(31, 5);
        if (count > 62) {
          bits.appendBits(count - 31, 16);
        } else if (i == 0) {
          bits.appendBits(Math.min(count, 31), 5);
        } else {
          bits.appendBits(count - 31, 5);
        }
      }
      bits.appendBits(literal[start + i], 8);
    }
  }

  @Override
  public String toString() {
    return "<" + start + "::" + (start + count - 1) + ">";
  }
}

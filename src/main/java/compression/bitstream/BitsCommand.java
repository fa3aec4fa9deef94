/*
 * A command node that appends the low bitCount bits of value to a BitArray; both numbers are
 * stored as shorts.
 */
package compression.bitstream;

import util.bits.BitArray;

/** Command to output a bits. */
public final class BitsCommand extends CommandNode {
  public final short value;
  public final short bitCount;

  public BitsCommand(CommandNode prev, int value, int bitCount) {
    super(prev);
    this.value = (short) value;
    this.bitCount = (short) bitCount;
  }

  @Override
  public void write(BitArray bits, byte[] literal) {
    bits.appendBits(value, bitCount);
  }

  @Override
  public String toString() {
    // Setting a 1 just above the masked bits keeps leading zeros, which substring(1) then drops;
    // value 5 with bitCount 5 gives 100101, shown as <00101>.
    int padded = value & ((1 << bitCount) - 1) | (1 << bitCount) | (1 << bitCount);
    return "<" + Integer.toBinaryString(padded).substring(1) + ">";
  }
}

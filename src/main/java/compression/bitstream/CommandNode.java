package compression.bitstream;

import util.bits.BitArray;

/**
 * Linked list implementation for the {@link #write(util.bits.BitArray, byte[])} commands. Each
 * node refers to the command before it, so walking the list visits the commands in reverse order.
 */
public abstract class CommandNode {

  public final CommandNode prev;

  public CommandNode(CommandNode prev) {
    this.prev = prev;
  }

  public abstract void write(BitArray bits, byte[] literal);

  /**
   * This sentinel has a null prev and writes zero bits, so walks back through prev end here.
   */
  public static final CommandNode TERMINAL = new BitsCommand(null, 0, 0);
}

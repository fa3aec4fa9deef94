package compression.bitstream;

/**
 * Represents an entry in the parse table used by the trellis search.
 *
 * <p>A ParseState links to the commands that lead to it and knows:
 *
 * <ul>
 *   <li>The current mode.
 *   <li>How many bits it took to get to that state.
 *   <li>The number of literal bytes still pending in the current run.
 * </ul>
 */
public final class ParseState {

  public final int mode;
  public final CommandNode prev;
  public final int runLength;
  public final int bitCost;

  public ParseState(CommandNode prev, int mode, int runLength, int bitCost) {
    this.prev = prev;
    this.mode = mode;
    this.runLength = runLength;
    this.bitCost = bitCost;
  }

  public ParseState advance(int additionalRunLength) {
    // A byte costs 8 bits. A run start or a run of 31 adds a 10-bit header. At 62 one more bit is
    // added, because the 21-bit long header replaces two 10-bit headers.
    int byteCost = this.runLength == 0 || this.runLength == 31 ? 18 : (this.runLength == 62 ? 9 : 8);
    int nodeCost = this.bitCost;
    CommandNode prev = this.prev;
    int mode = this.mode;
    // Modes 4 and 2 switch back to mode 0 before a literal byte. The table entry holds the bits in
    // its low 16 bits and their count in its high 16 bits.
    if (mode == 4 || mode == 2) {
      int opRaw = CommandTables.modeSwitches[mode][0];
      BitsCommand node = new BitsCommand(prev, opRaw & 0xFFFF, opRaw >> 16);
      nodeCost += opRaw >> 16;
      mode = 0;
      prev = node;
    }
    ParseState state = new ParseState(prev, mode, this.runLength + 1, nodeCost + byteCost);
    // A run that reaches its maximum length is flushed right away.
    if (state.runLength == 2078) {
      return state.flushLiteral(additionalRunLength + 1);
    }
    return state;
  }

  public ParseState flushLiteral(int end) {
    // An empty run adds no command and returns this same state.
    if (runLength == 0) {
      return this;
    }
    // end is exclusive, so with end 10 and runLength 3 the literal covers bytes 7 to 9.
    CommandNode node = new LiteralCommand(this.prev, end - this.runLength, this.runLength);
    ParseState state = new ParseState(node, this.mode, 0, this.bitCost);
    return state;
  }

  public boolean isCheaperThan(ParseState other) {
    int nodeCost = this.bitCost + (CommandTables.modeSwitches[this.mode][other.mode] >> 16);
    // Switching to the other mode is charged first. A 10-bit header is added when the other state
    // has a pending run that this one has not started or has overrun. Ties count as cheaper.
    if (other.runLength > 0 && (this.runLength == 0 || this.runLength > other.runLength)) {
      nodeCost += 10;
    }
    return nodeCost <= other.bitCost;
  }

  public ParseState withSymbol(int mode, int symbol) {
    int bitCost = this.bitCost;
    CommandNode prev = this.prev;
    int runLength;
    if (mode != this.mode) {
      int opRaw = CommandTables.modeSwitches[this.mode][mode];
      BitsCommand node = new BitsCommand(prev, opRaw & 0xFFFF, opRaw >> 16);
      bitCost += opRaw >> 16;
      prev = node;
    }
    // Symbols are 4 bits wide in mode 2 and 5 bits otherwise, and any pending run count resets to
    // 0.
    runLength = mode == 2 ? 4 : 5;
    BitsCommand node = new BitsCommand(prev, symbol, runLength);
    ParseState state = new ParseState(node, mode, 0, bitCost + runLength);
    return state;
  }

  public ParseState withDistanceCode(int distanceCode, int extraBits) {
    CommandNode prev = this.prev;
    // Writes the mode's shift symbol and then 5 extra bits, staying in the current mode.
    int runLength = this.mode == 2 ? 4 : 5;
    int symbol = CommandTables.shiftCodes[this.mode][distanceCode];
    BitsCommand node = new BitsCommand(prev, symbol, runLength);
    prev = node;
    node = new BitsCommand(prev, extraBits, 5);
    prev = node;
    ParseState state = new ParseState(prev, this.mode, 0, this.bitCost + runLength + 5);
    return state;
  }

  public static final ParseState INITIAL = new ParseState(CommandNode.TERMINAL, 0, 0, 0);

  @Override
  public String toString() {
    return String.format("%s bits=%d bytes=%d", CommandTables.modeNames[mode], bitCost, runLength);
  }
}

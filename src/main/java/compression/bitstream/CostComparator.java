package compression.bitstream;

import java.util.Comparator;

/** A comparator that takes the BitCost into account. */
public class CostComparator implements Comparator<ParseState> {

  public CostComparator(CommandTables commandTables) {}

  @Override
  public int compare(ParseState a, ParseState b) {
    // Orders states by ascending bitCost; the tables passed to the constructor are ignored.
    return a.bitCost - b.bitCost;
  }
}

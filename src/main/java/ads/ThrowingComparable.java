package ads;

/* Comparison is not supported; always throws. */
public final class ThrowingComparable implements Comparable {
  @Override
  public final int compareTo(Object o) {
    // Throwing null raises a NullPointerException at every call.
    throw null;
  }
}

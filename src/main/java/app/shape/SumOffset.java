/*
 * Adds a fixed amount to another OffsetSource's result and clamps the sum at zero. The constructor
 * flattens nested SumOffsets by summing their amounts, e.g. SumOffset(2, SumOffset(3, c)) keeps
 * inner c with offset 5.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class SumOffset implements OffsetSource {
  public final OffsetSource inner;
  public final float offset;

  public SumOffset(float offset, OffsetSource inner) {
    while (inner instanceof SumOffset) {
      SumOffset innerSum = (SumOffset) inner;
      inner = innerSum.inner;
      offset += innerSum.offset;
    }
    this.inner = inner;
    this.offset = offset;
  }

  @Override
  public float getOffset(RectF bounds) {
    // Negative sums become 0, e.g. an inner offset of 3 with offset -5 gives 0.
    return Math.max(0, inner.getOffset(bounds) + offset);
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SumOffset)) {
      return false;
    }
    SumOffset that = (SumOffset) o;
    return inner.equals(that.inner) && offset == that.offset;
  }

  @Override public int hashCode() {
    return Arrays.hashCode(new Object[] { inner, offset });
  }
}

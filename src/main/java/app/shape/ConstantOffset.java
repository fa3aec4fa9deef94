/*
 * An OffsetSource that ignores the bounds and always returns one fixed value; equality and hashing
 * depend only on that value.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class ConstantOffset implements OffsetSource {
  public final float value;

  public ConstantOffset(float value) {
    this.value = value;
  }

  @Override
  public float getOffset(RectF bounds) {
    return value;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof  ConstantOffset)) {
      return false;
    }
    ConstantOffset that = (ConstantOffset) o;
    return value == that.value;
  }

  @Override public int hashCode() {
    // Boxes the value into a one-element array, so the hash follows Float.hashCode.
    return Arrays.hashCode(new Object[] { value });
  }
}

/*
 * Holds a shared equality predicate that accepts nulls, and a check that an integer is strictly
 * positive.
 */
package ql;

import ol.c_2;

public final class b_2 {
  public static final c_2<Object, Object> a = new a_2();

  /**
   * For example, a(0, "count") throws with the message "count > 0 required but it was 0".
   */
  public static int a(int value, String name) {
    if (value > 0) {
      return value;
    }
    throw new IllegalArgumentException(name + " > 0 required but it was " + value);
  }

  public static final class a_2 implements c_2<Object, Object> {
    @Override // ol.c_2
    public boolean d(Object first, Object second) {
      // Identity comes first, so two nulls are equal; a null first argument never reaches equals.
      return first == second || (first != null && first.equals(second));
    }
  }
}

package util.bits;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitArray implements Cloneable {

  /**
   * Bit i lives in word i / 32 at position i mod 32, lowest bit first; words past size stay zero.
   */
  public int[] bits;
  public int size;

  public BitArray() {
    this.size = 0;
    this.bits = new int[1];
  }

  public BitArray(int[] bits, int size) {
    this.bits = bits;
    this.size = size;
  }

  public int getSizeInBytes() {
    return (size + 7) / 8;
  }

  /**
   * Grows only when needed, to the smallest word count holding size bits; 33 bits gives 2 words.
   */
  public final void ensureCapacity(int size) {
    if (size > bits.length * 32) {
      int[] newBits = new int[(size + 31) / 32];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  /**
   * @param i bit to get
   * @return true iff bit i is set
   */
  public boolean get(int i) {
    // The mask uses i & 0x1F, so i = 37 tests bit 5 of word 1; i beyond the array throws.
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  /**
   * Appends the given bit.
   */
  public void appendBoolean(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    size++;
  }

  /**
   * Reserves space once up front, then copies bit by bit so the bits need not be word-aligned.
   */
  public void appendBooleanArray(BitArray other) {
    int otherSize = other.size;
    ensureCapacity(size + otherSize);
    for (int otherCtr = 0; otherCtr < otherSize; otherCtr++) {
      appendBoolean(other.get(otherCtr));
    }
  }

  /**
   * Appends the lowest-order bits, in size bits, in the given value.
   * @param value to append
   */
  public void appendBits(int value, int size) {
    // The range stops at 32 because a shift of 32 or more on an int would wrap around.
    if (size < 0 || size > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    ensureCapacity(this.size + size);
    // Writes the most significant of the chosen bits first: value 6 with size 3 appends 1, 1, 0.
    while (size > 0) {
      appendBoolean(((value >> (size - 1)) & 0x01) == 1);
      size--;
    }
  }

  @Override
  public Object clone() {
    return new BitArray(bits.clone(), size);
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitArray)) {
      return false;
    }
    BitArray other = (BitArray) o;
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  @Override
  public String toString() {
    // Capacity allows one space per 8 bits plus one character per bit.
    StringBuilder result = new StringBuilder(size / 8 + size + 1);
    int size = this.size;
    for (int ctr = 0; ctr < size; ctr++) {
      // A space comes before every group of 8 bits, the first group included.
      if ((ctr & 0x07) == 0) {
        result.append(' ');
      }
      result.append(get(ctr) ? 'X' : '.');
    }
    return result.toString();
  }
}

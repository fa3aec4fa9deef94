package ads;

import java.util.Arrays;

/**
 * A buffer that accumulates the data of units of a target type, after a three-byte start code.
 */
public final class NalUnitBuffer {

  public final int targetType;

  public boolean isFilling;
  public boolean isCompleted;
  public int size;
  public byte[] data;

  /**
   * Constructs a {@link NalUnitBuffer} that looks for the specified target type.
   *
   * @param targetType The unit type to look for.
   */
  public NalUnitBuffer(int targetType) {
    this.targetType = targetType;
    // Bytes 0 to 2 hold the start code 0 0 1. Only byte 2 needs setting because new arrays are
    // zero-filled.
    data = new byte[128 + 3];
    data[2] = 1;
  }

  /**
   * Resets any stored data.
   */
  public void reset() {
    // The size is left as is; startNalUnit resets it to 3 when filling starts.
    isFilling = false;
    isCompleted = false;
  }

  /**
   * Appends data to the unit if needed.
   *
   * @param data The data.
   * @param offset The start index in {@code data}.
   * @param limit The end index in {@code data}.
   */
  public void appendData(byte[] data, int offset, int limit) {
    if (!isFilling) {
      return;
    }
    // limit now holds the byte count. The buffer doubles past the needed size, so 131 bytes plus
    // 200 more grows to 662.
    limit = limit - offset;
    if (this.data.length < size + limit) {
      this.data = Arrays.copyOf(this.data, (size + limit) * 2);
    }
    System.arraycopy(data, offset, this.data, size, limit);
    size += limit;
  }

  /**
   * Called when the buffer could contain a unit.
   *
   * @param type The type of the unit.
   */
  public void startNalUnit(int type) {
    // Each unit must be ended before the next one starts.
    Validation.checkState(!isFilling);
    isFilling = type == targetType;
    if (isFilling) {
      // Data starts after the three-byte start code.
      size = 3;
      isCompleted = false;
    }
  }

  /**
   * Called to indicate that any in-progress unit is now complete.
   *
   * @param bytesPastEndOfNalUnit The number of bytes past the end of the unit that were
   *     obtained in the last call to {@link #appendData(byte[], int, int)}.
   * @return Whether a unit was completed.
   */
  public boolean endNalUnit(int bytesPastEndOfNalUnit) {
    if (!isFilling) {
      return false;
    }
    // Trims bytes read past the unit's end in the last append.
    size -= bytesPastEndOfNalUnit;
    isFilling = false;
    isCompleted = true;
    return true;
  }
}

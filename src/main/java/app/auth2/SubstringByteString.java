/*
 * Byte sequence over an array that exposes only its first size bytes, with checked and unchecked
 * reads.
 */
package app.auth2;

import strings.StringConcat;

public final class SubstringByteString extends ArrayBackedBytes {
    public final int size;

    public SubstringByteString(byte[] bArr, int i) {
        super(bArr);
        // size is checked against the array length before it is stored.
        ByteSequence.checkRange(0, i, bArr.length);
        this.size = i;
    }

    @Override
    public final byte unsafeByteAt(int i) {
        // Indexes the array directly, with no check against size.
        return bytes[i];
    }

    @Override
    public final byte byteAt(int i) {
        int i2 = this.size;
        // Negative when i < 0 or i >= size.
        if (((i2 - (i + 1)) | i) < 0) {
            // For size 5 and i = 5, 5 - 6 is -1, so the index is rejected as too large.
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(StringConcat.concat(22, "Index < 0: ", i));
            }
            throw new ArrayIndexOutOfBoundsException(androidx.compose.ui.platform.t_2.b(40, "Index > length: ", i, ", ", i2));
        }
        return this.bytes[i];
    }

    @Override
    public final void copyTo(byte[] bArr, int i, int i2, int i3) {
        // Copies i3 bytes from source offset i into the target at offset i2.
        System.arraycopy(this.bytes, i, bArr, i2, i3);
    }

    @Override
    public final int getTreeDepth() {
        // Backed by one flat array, so the depth is 0.
        return 0;
    }

    @Override
    public final int getLength() {
        return this.size;
    }
}

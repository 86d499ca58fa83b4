/*
 * Wraps a byte array in a value with content-based equality, hashing and a hex string form,
 * working on a private copy made at construction time.
 */
package app.bytes;

import java.util.Arrays;

import app.util2.CoroutineLauncher;

public final class BytesValue {
    public final byte[] data;

    /**
     * Copies the first length bytes; length greater than bytes.length throws
     * IndexOutOfBoundsException, and a smaller length truncates.
     */
    public BytesValue(byte[] bytes, int length) {
        this.data = new byte[length];
        System.arraycopy(bytes, 0, this.data, 0, length);
    }

    public static BytesValue copyOf(byte[] data) {
        if (data != null) {
            return new BytesValue(data, data.length);
        }
        // A null array is rejected explicitly instead of failing later inside the copy.
        throw new NullPointerException("data must be non-null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BytesValue)) {
            return false;
        }
        // Compares contents, so two values built from equal bytes are equal even though their
        // arrays are separate objects.
        return Arrays.equals(((BytesValue) obj).data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + CoroutineLauncher.bytesToHex(this.data) + ')';
    }
}

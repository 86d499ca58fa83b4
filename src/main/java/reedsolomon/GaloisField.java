/*
 * Arithmetic tables for a binary finite field of a given size, built from a reduction polynomial.
 * The constructor fills expTable with successive powers of 2 and logTable with their inverses.
 * multiply then uses the two tables to turn products into sums of logarithms. Several fixed fields
 * are kept as shared constants, and each builds its zero polynomial once.
 */
package reedsolomon;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256_NO_GENERATOR = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_256 = new GaloisField(301, 256, 1);
    public final int generatorBase;
    public final int primitive;
    public final int size;
    /**
     * expTable[i] is 2 raised to the power i, reduced. For FIELD_16 it runs 1, 2, 4, 8, 3, 6, 12,
     * ... and returns to 1 at index 15.
     */
    public final int[] expTable;
    /**
     * Inverse of expTable for nonzero values. logTable[0] stays 0 and must not be used; multiply
     * avoids it by testing for zero first.
     */
    public final int[] logTable;
    public final GaloisPoly zero;

    public GaloisField(int primitive, int size, int generatorBase) {
        int x = 1;
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Doubling shifts x left. Once x reaches size, it is reduced by XOR with primitive and
        // masked; for FIELD_16, 8 doubles to 16, and (16 ^ 19) & 15 gives 3.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops at size - 2 so that the last entry, which wraps back to 1, does not overwrite
        // logTable[1] = 0. For FIELD_16, expTable[15] is 1 again.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        int[] zeroCoefficients = {0};
        this.zero = new GaloisPoly(this, zeroCoefficients);
        // The coefficients of the constant one are checked and trimmed, but no polynomial is kept for them.
        int[] oneCoefficients = {1};
        if (oneCoefficients.length != 0) {
            int length = oneCoefficients.length;
            if (length > 1 && oneCoefficients[0] == 0) {
                int firstNonZero = 1;
                while (firstNonZero < length && oneCoefficients[firstNonZero] == 0) {
                    firstNonZero++;
                }
                if (firstNonZero != length) {
                    int[] trimmed = new int[length - firstNonZero];
                    System.arraycopy(oneCoefficients, firstNonZero, trimmed, 0, trimmed.length);
                }
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Zero has no logarithm, so a 0 factor gives 0; otherwise the logs are added modulo size - 1.
     * In FIELD_16, 8 * 8 has logs 3 + 3 = 6 and returns expTable[6] = 12.
     */
    public final int multiply(int x, int y) {
        if (x != 0 && y != 0) {
            return this.expTable[(this.logTable[x] + this.logTable[y]) % (this.size - 1)];
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Prints the primitive in hex, so FIELD_16 reads GF(0x13,16).
        return new StringBuilder("GF(0x").append(Integer.toHexString(this.primitive)).append(',').append(this.size).append(')').toString();
    }
}

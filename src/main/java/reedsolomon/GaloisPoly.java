/*
 * Polynomial over a GaloisField, with coefficients stored highest degree first. Leading zeros are
 * removed on construction, so the degree is the array length minus one. addOrSubtract combines two
 * polynomials of the same field by XOR of aligned terms. toString writes each nonzero coefficient
 * as a power of a using the field's logTable.
 */
package reedsolomon;

public final class GaloisPoly {
    public final GaloisField field;
    /**
     * Index 0 holds the highest degree term, and it is nonzero unless the polynomial is the
     * single-element {0}.
     */
    public final int[] coefficients;

    /**
     * Empty input throws, and all-zero input becomes {0}. Otherwise leading zeros are cut, so {0,
     * 0, 3, 1} becomes {3, 1}. An array with no leading zero is kept as given, not copied.
     */
    public GaloisPoly(GaloisField galoisField, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = galoisField;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[length - firstNonZero];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            return;
        }
        this.coefficients = coefficients;
    }

    /**
     * With XOR as the field addition, adding and subtracting are the same operation, so one method
     * serves for both. A zero operand makes the method return the other polynomial object itself.
     */
    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        GaloisField otherField = other.field;
        GaloisField ownField = this.field;
        // GaloisField has no equals of its own here, so both polynomials must share the same field
        // object.
        if (ownField.equals(otherField)) {
            if (this.coefficients[0] == 0) {
                return other;
            }
            if (other.coefficients[0] == 0) {
                return this;
            }
            int[] smaller = this.coefficients;
            int[] larger = other.coefficients;
            if (smaller.length > larger.length) {
                int[] swap = smaller;
                smaller = larger;
                larger = swap;
            }
            // The longer array's extra high terms are copied unchanged and the rest are XORed with
            // the shorter one, aligning constant terms. {1, 2, 3} with {5, 6} gives {1, 7, 5}. {3,
            // 1} with {3, 2} gives {0, 3}, which the constructor trims to {3}.
            int[] sumOrDiff = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sumOrDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sumOrDiff[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            return new GaloisPoly(ownField, sumOrDiff);
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    /**
     * The zero polynomial {0} reports degree 0, the same as a nonzero constant.
     */
    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * Walks from the highest degree down and skips zero terms; a coefficient of 1 is printed only
     * for the constant term. In FIELD_16, {1, 2, 3} prints x^2 + ax + a^4, since log 2 is 1 and
     * log 3 is 4.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int[] coeffs = this.coefficients;
            int coefficient = coeffs[(coeffs.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    int exponent = 0;
                    if (coefficient != 0) {
                        exponent = galoisField.logTable[coefficient];
                    } else {
                        galoisField.getClass();
                        throw new IllegalArgumentException();
                    }
                    if (exponent == 0) {
                        sb.append('1');
                    } else if (exponent == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(exponent);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}

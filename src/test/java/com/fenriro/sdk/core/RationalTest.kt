/*
 * Checks that Rational keeps its fractions reduced and its sign on the numerator, and that an
 * overflowing denominator raises an error.
 */
package com.fenriro.sdk.core

import com.fenriro.sdk.core.domain.Rational
import org.apache.commons.math3.exception.MathArithmeticException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RationalTest {

    @Test
    fun arithmeticStaysReduced() {
        // 3/-6 moves the sign up and reduces to -1/2; 1/3+1/6 is 3/6, which gives 1/2; 2/3*9/4 is
        // 18/12, which gives 3/2.
        assertEquals(Rational(-1, 2), Rational(3, -6))
        assertEquals(Rational(1, 2), Rational(1, 3) + Rational(1, 6))
        assertEquals(Rational(3, 2), Rational(2, 3) * Rational(9, 4))
        assertEquals(Rational(3, 4), Rational.from(0.75))
    }

    @Test
    fun denominatorOverflowIsAnError() {
        assertThrows(MathArithmeticException::class.java) {
            // Consecutive denominators share no factor, so their common denominator exceeds Long
            // and throws.
            Rational(1, Long.MAX_VALUE) + Rational(1, Long.MAX_VALUE - 1)
        }
    }
}

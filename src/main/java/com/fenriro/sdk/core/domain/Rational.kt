/*
 * Exact fraction arithmetic on 64-bit longs, plus a continued-fraction approximation from
 * floating-point values. The constructor reduces every value to lowest terms with a positive
 * denominator. The arithmetic operators build their results through that constructor, so equals
 * and hashCode can compare the numerator and denominator directly. Subtraction and division reuse
 * addition and multiplication through negation and the reciprocal.
 */
package com.fenriro.sdk.core.domain

import org.apache.commons.math3.exception.MathArithmeticException

import org.apache.commons.math3.util.ArithmeticUtils

import org.apache.commons.math3.exception.util.LocalizedFormats

/**
 * Represents a rational number. [num] and [den] are stored as long integers.
 */
class Rational @JvmOverloads constructor(numerator: Long = 0L, denominator: Long = 1L) : Number(), Comparable<Rational> {
    companion object {
        private const val FLOATING_POINT_TOLERANCE = 1e-6

        /**
         * @return rational approximation with precision defined by [FLOATING_POINT_TOLERANCE]
         */
        fun from(value: Float) = from(value.toDouble())

        /**
         * @return rational approximation with precision defined by [FLOATING_POINT_TOLERANCE]
         */
        fun from(value: Double): Rational {
            // Expands the value as a continued fraction, keeping the last two convergents
            // num0/den0 and num1/den1, and stops once the newest convergent is within a relative
            // tolerance of the input. Example 0.5: floor 0 gives 0/1, then x0 becomes 2, and floor
            // 2 gives 1/2, which matches exactly.
            var x0 = value
            var num0 = 0.0
            var den0 = 1.0
            var num1 = 1.0
            var den1 = 0.0
            var r: Double

            do {
                r = Math.floor(x0)
                val num2 = r * num1 + num0
                val den2 = r * den1 + den0
                x0 = 1 / (x0 - r)

                num0 = num1
                den0 = den1
                num1 = num2
                den1 = den2

            } while (Math.abs(value - num1 / den1) > FLOATING_POINT_TOLERANCE * Math.abs(value))

            return Rational(num1.toLong(), den1.toLong())
        }
    }

    val num: Long
    val den: Long

    init {
        require(denominator != 0L)

        // Reduces by the gcd and moves the sign to the numerator, so Rational(4, -6) becomes -2/3
        // and any zero numerator becomes 0/1.
        val g = ArithmeticUtils.gcd(numerator, denominator)
        val f = if (denominator < 0) -1 else 1

        this.num = numerator / g * f
        this.den = denominator / g * f
    }

    operator fun plus(other: Rational): Rational {
        // quick return if one of values is zero
        // either first or second
        // so we skip following calculations
        if (num == 0L) {
            return other
        }

        if (other.num == 0L) {
            return this
        }

        // The numerators' gcd and the denominators' gcd are divided out before multiplying, which
        // keeps intermediates small; the numerator gcd is multiplied back in at the end, over the
        // least common multiple of the denominators.
        val gcd = ArithmeticUtils.gcd(num, other.num)
        val gcdDen = ArithmeticUtils.gcd(den, other.den)

        val num = num / gcd * (other.den / gcdDen) +
                other.num / gcd * (den / gcdDen)
        val den =
            if (den != 0L && other.den != 0L) {
                // least common multiple of the denominators, guarded against overflow
                val lcm = Math.abs(ArithmeticUtils.mulAndCheck(den / ArithmeticUtils.gcd(den, other.den), other.den))
                if (lcm == Long.MIN_VALUE) {
                    throw MathArithmeticException(LocalizedFormats.LCM_OVERFLOW_64_BITS, den, other.den)
                }
                lcm
            } else {
                0L
            }

        val acgcd = ArithmeticUtils.gcd(num, den)

        return Rational(num / acgcd * gcd, den / acgcd)
    }

    operator fun minus(other: Rational) = plus(-other)

    operator fun times(other: Rational): Rational {
        val gcdThis = ArithmeticUtils.gcd(num, other.den)
        val gcdOther = ArithmeticUtils.gcd(other.num, den)

        // Cross-cancels each numerator against the other denominator before multiplying, so 2/3
        // times 9/4 becomes 1·9/3 over 3/3·4/2, which is 3/2.
        return Rational(num / gcdThis * other.num / gcdOther, den / gcdOther * other.den / gcdThis)
    }

    operator fun div(other: Rational) = times(other.reciprocal())

    operator fun unaryMinus() = Rational(-num, den)

    fun reciprocal() = Rational(den, num)

    override fun toByte() = toInt().toByte()
    override fun toChar() = toInt().toChar()
    override fun toDouble() = num.toDouble() / den
    override fun toFloat() = toDouble().toFloat()
    override fun toInt() = toDouble().toInt()
    override fun toLong() = toDouble().toLong()
    override fun toShort() = toInt().toShort()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because every instance is reduced with a positive denominator, equal fractions always
        // have identical fields.
        if (other?.javaClass != javaClass) return false
        other as Rational
        if (num != other.num) return false
        if (den != other.den) return false
        return true
    }

    override fun compareTo(other: Rational): Int {
        // Orders by converted double values rather than by exact cross-multiplication.
        return toDouble().compareTo(other.toDouble())
    }

    override fun hashCode(): Int {
        var result = num.hashCode()
        result = 31 * result + den.hashCode()
        return result
    }

    override fun toString(): String = this.toDouble().toString()
}

/*
 * Holds an element of GF(2^113) as two 64-bit words, low word first, with word 1 carrying only the
 * top 49 bits. Addition and adding one are plain XORs, because characteristic 2 has no carries.
 * Products and squares are worked in 4-word buffers through l_2 and then collapsed back to two
 * words. Every operation returns a new element built on a fresh array, and the only errors are a
 * rejected BigInteger and inverting zero.
 */
package ec.sect113

import androidx.appcompat.app.b_2
import java.math.BigInteger
import kotlin.jvm.internal.l_2
import util.ArrayUtils

/**
 * Element of the binary field GF(2^113).
 */
class SecT113FieldElement : b_2 {

    @JvmField
    val words: LongArray

    /**
     * Accepts only a non-negative value of at most 113 bits. The loop peels off 64 bits per pass,
     * low word first, so it runs at most twice; for example, 2^64 + 5 becomes words [5, 1].
     */
    constructor(integer: BigInteger?) : super(7) {
        if (integer == null || integer.signum() < 0 || integer.bitLength() > 113)
            throw IllegalArgumentException("x value invalid for SecT113FieldElement")

        // form input array of 64b w-words.
        if (integer.signum() < 0 || integer.bitLength() > 128)
            throw IllegalArgumentException()

        val temp = LongArray(2)

        var x: BigInteger = integer
        var i = 0; while (x.signum() != 0) {
            temp[i] = x.toLong()
            x = x.shiftRight(64)
            i++
        }

        temp[0] = temp[0] xor (temp[1] ushr 49) xor (temp[1] ushr 49 shl 9) // reduce bits above 113 by x^113 = x^9 + 1
        // Keeps the low 49 bits of the high word, so 64 + 49 = 113 bits in all.
        temp[1] = temp[1] and 0x1FFFFFFFFFFFFL
        words = temp
    }

    /**
     * Stores the given array itself without copying, so the caller must not change it afterwards.
     * Every method reads exactly words[0] and words[1].
     */
    constructor(words: LongArray) : super(7) {
        this.words = words
    }

    override fun m() = 113

    /**
     * Field addition is the XOR of matching words, since coefficients add mod 2.
     */
    override fun f(other: b_2): b_2 {
        val res = LongArray(2)

        val w = (other as SecT113FieldElement).words
        res[0] = words[0] xor w[0]
        res[1] = words[1] xor w[1]

        return SecT113FieldElement(res)
    }

    override fun g(): b_2 {
        val res = LongArray(2)

        res[0] = words[0] xor 1L
        res[1] = words[1]

        return SecT113FieldElement(res)
    }

    /**
     * Subtraction equals addition in characteristic 2, so this reuses f.
     */
    override fun D(other: b_2) = f(other)

    override fun v(other: b_2): b_2 {
        val res = LongArray(2)

        val w = (other as SecT113FieldElement).words
        l_2.c0(words, w, res)

        return SecT113FieldElement(res)
    }

    /**
     * Pairs this with a and b with c through l_2.N into separate 4-word buffers and folds both
     * into tt. tt is collapsed to two words only once, at the end.
     */
    override fun x(a: b_2, b: b_2, c: b_2): b_2 {
        val x = (a as SecT113FieldElement).words
        val y = (b as SecT113FieldElement).words
        val z = (c as SecT113FieldElement).words
        val tt = LongArray(4)
        val tt1 = LongArray(4)
        l_2.N(words, x, tt1)
        l_2.e(tt, tt1, tt)
        val tt2 = LongArray(4)
        l_2.N(y, z, tt2)
        l_2.e(tt, tt2, tt)
        val tt3 = LongArray(2)
        l_2.e0(tt, tt3)

        return SecT113FieldElement(tt3)
    }

    override fun w(a: b_2, b: b_2, c: b_2) =
        x(a, b, c)

    /**
     * Divides by multiplying with the inverse of other, so a zero divisor throws from s().
     */
    override fun i(other: b_2) = v(other.s())

    override fun s(): b_2 {
        val res = LongArray(2)

        // Zero has no inverse, so it falls through to the IllegalStateException below.
        if (!words.all { it == 0L }) {
            // a^-1 = a^(2^113 - 2), built from squarings and multiplications
            val z = LongArray(2)
            val temp = LongArray(2)

            val tt1 = LongArray(4)
            l_2.P(words, tt1)
            l_2.e0(tt1, z)
            l_2.c0(z, words, z)
            // z now a^3
            val tt2 = LongArray(4)
            l_2.P(z, tt2)
            l_2.e0(tt2, z)
            l_2.c0(z, words, z)
            // z now a^7
            l_2.k0(z, temp, 3)
            l_2.c0(temp, z, temp)
            // temp now a^(2^6 - 1)
            val tt3 = LongArray(4)
            l_2.P(temp, tt3)
            l_2.e0(tt3, temp)
            l_2.c0(temp, words, temp)
            // temp now a^(2^7 - 1)
            l_2.k0(temp, z, 7)
            l_2.c0(z, temp, z)
            // z now a^(2^14 - 1)
            l_2.k0(z, temp, 14)
            l_2.c0(temp, z, temp)
            // temp now a^(2^28 - 1)
            l_2.k0(temp, z, 28)
            l_2.c0(z, temp, z)
            // z now a^(2^56 - 1)
            l_2.k0(z, temp, 56)
            l_2.c0(temp, z, temp)
            // temp now a^(2^112 - 1)
            val tt4 = LongArray(4)
            l_2.P(temp, tt4)
            l_2.e0(tt4, res)

            return SecT113FieldElement(res)
        }
        throw IllegalStateException()
    }

    override fun B(): b_2 {
        val res = LongArray(2)

        val udt = LongArray(4)
        l_2.P(words, udt)
        l_2.e0(udt, res)

        return SecT113FieldElement(res)
    }

    override fun C(a: b_2, b: b_2): b_2 {
        val x = (a as SecT113FieldElement).words
        val y = (b as SecT113FieldElement).words
        val ud = LongArray(4)
        val tt1 = LongArray(4)
        l_2.P(this.words, tt1)
        l_2.e(ud, tt1, ud)
        val tt2 = LongArray(4)
        l_2.N(x, y, tt2)
        l_2.e(ud, tt2, ud)
        val tt3 = LongArray(2)
        l_2.e0(ud, tt3)

        return SecT113FieldElement(tt3)
    }

    /**
     * Passes each word through l_2.p0 and regroups the low 32-bit halves into z0 and the high
     * halves into z1. z1 is then folded back in: shl 57 with ushr 7, and shl 5 with ushr 59, are
     * the two word halves of z1 shifted left by 57 and by 5.
     */
    override fun A(): b_2 {
        val res = LongArray(2)

        val x0 = l_2.p0(words[0])
        val x1 = l_2.p0(words[1])
        val z0 = x0 and 0xFFFFFFFFL or (x1 shl 32)
        val z1 = x0 ushr 32 or (x1 and 0xFFFFFFFFL.inv())

        res[0] = z0 xor (z1 shl 5) xor (z1 shl 57)
        res[1] = (z1 ushr 59) xor (z1 ushr 7)

        return SecT113FieldElement(res)
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is SecT113FieldElement) return false

        val w = o.words
        var i = 1
        while (i >= 0) {
            if (words[i] != w[i]) return false
            i--
        }
        return true
    }

    override fun hashCode() = 113009 xor ArrayUtils.hashCode(2, words)

    /**
     * Word 1 is written at byte offset (1 - 1)·8 = 0 and word 0 at offset 8. Zero words are
     * skipped because out already holds zeros. BigInteger(1, out) reads the 16 bytes as an
     * unsigned big-endian magnitude.
     */
    override fun F(): BigInteger {
        val out = ByteArray(16)
        for (i in 0..1) {
            val v = words[i]
            if (v != 0L) {
                l_2.Y(out, v, (1 - i) shl 3)
            }
        }
        return BigInteger(1, out)
    }

    override fun t(): Boolean {
        return words[0] == 1L && words[1] == 0L
    }

    override fun u() = words.all { it == 0L }

    override fun E() = (words[0] and 1L) != 0L

    override fun y() = this
}

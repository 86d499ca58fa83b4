/*
 * Returns a fixed value chosen by a kind code: kind 6 gives minus 50 dp converted to pixels as a
 * float, kind 7 a 9:16 video ratio, and every other kind Unit. The companion holds one shared
 * instance for each kind from 1 to 15, so every *_EMPTY_ACTION instance returns Unit. The result
 * is typed Any, so callers cast it to what they expect.
 */
package ui.viewhandlers

import app.display.dpToPx

import io.ixteto.data.model.VideoRatio

internal class ConstantSupplier(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // Negated after conversion, e.g. if dpToPx(50) returns 150 the value is -150.0f.
        6 -> -dpToPx(50).toFloat()
        7 -> VideoRatio(9, 16)
        else -> Unit
    }

    companion object {
        @JvmField
        val FIRST_EMPTY_ACTION = ConstantSupplier(1)

        @JvmField
        val SECOND_EMPTY_ACTION = ConstantSupplier(2)

        @JvmField
        val THIRD_EMPTY_ACTION = ConstantSupplier(3)

        @JvmField
        val FOURTH_EMPTY_ACTION = ConstantSupplier(4)

        @JvmField
        val FIFTH_EMPTY_ACTION = ConstantSupplier(5)

        @JvmField
        val NEGATIVE_FIFTY_DP = ConstantSupplier(6)

        @JvmField
        val NINE_BY_SIXTEEN_RATIO = ConstantSupplier(7)

        @JvmField
        val SIXTH_EMPTY_ACTION = ConstantSupplier(8)

        @JvmField
        val SEVENTH_EMPTY_ACTION = ConstantSupplier(9)

        @JvmField
        val EIGHTH_EMPTY_ACTION = ConstantSupplier(10)

        @JvmField
        val NINTH_EMPTY_ACTION = ConstantSupplier(11)

        @JvmField
        val TENTH_EMPTY_ACTION = ConstantSupplier(12)

        @JvmField
        val ELEVENTH_EMPTY_ACTION = ConstantSupplier(13)

        @JvmField
        val TWELFTH_EMPTY_ACTION = ConstantSupplier(14)

        @JvmField
        val THIRTEENTH_EMPTY_ACTION = ConstantSupplier(15)
    }
}

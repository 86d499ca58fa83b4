/*
 * Shared callbacks that cast their argument by kind and then discard it: kinds 1 and 3 expect a
 * View, kind 2 a VideoRatio, and kind 0 or any other kind a Number converted to Float. A null or
 * mismatched argument throws at the cast.
 */
package ui.viewhandlers

import android.view.View

import io.ixteto.data.model.VideoRatio

internal class ViewCallbackFunction(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as Number).toFloat()
            1 -> p1 as View
            2 -> p1 as VideoRatio
            3 -> p1 as View
            else -> (p1 as Number).toFloat()
        }
    }

    companion object {
        @JvmField
        val FLOAT_NO_OP = ViewCallbackFunction(0)

        @JvmField
        val VIEW_NO_OP = ViewCallbackFunction(1)

        @JvmField
        val RATIO_NO_OP = ViewCallbackFunction(2)

        @JvmField
        val OTHER_VIEW_NO_OP = ViewCallbackFunction(3)

        @JvmField
        val OTHER_FLOAT_NO_OP = ViewCallbackFunction(4)
    }
}

/*
 * Computes thumb geometry for the trimming sound view by action code: 1 gives the thumb's bounds
 * as a Rect and every other code an Int offset from computeOffset. Callers receive Any and must
 * cast.
 */
package ui.viewhandlers

import android.graphics.Rect

import io.ixteto.ui.ve.view.TrimmingSoundView

internal class TrimmingSoundSupplier(
    private val view: TrimmingSoundView,
    private val action: Int,
) : () -> Any {

    /**
     * Code 0 puts the thumb flush against the end padding, e.g. width 300, thumb 40 and paddingEnd
     * 20 give 240. Other codes centre it vertically, e.g. (100 - 40) / 2 = 30, and integer
     * division drops an odd half pixel.
     */
    fun computeOffset(): Int = when (action) {
        0 -> view.width - TrimmingSoundView.thumbSize(view) - view.paddingEnd
        else -> (view.height - TrimmingSoundView.thumbSize(view)) / 2
    }

    override fun invoke(): Any = when (action) {
        0 -> computeOffset()
        1 -> {
            val left = TrimmingSoundView.thumbLeft(view)
            val top = TrimmingSoundView.thumbTop(view)
            val right = TrimmingSoundView.thumbLeft(view) + TrimmingSoundView.thumbSize(view)
            val bottom = TrimmingSoundView.thumbTop(view) + TrimmingSoundView.thumbSize(view)
            // The Rect spans thumbSize from the thumb's left and top, e.g. left 10, top 30 and
            // size 40 give (10, 30, 50, 70).
            Rect(left, top, right, bottom)
        }

        else -> computeOffset()
    }
}

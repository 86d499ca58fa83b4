/*
 * Gives a bottom-sheet container a fixed height: the height it is offered, minus a top offset read
 * from an XML attribute, leaving a gap above the sheet.
 */
package io.ixteto.util.customview.constraint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.ixteto.th.R.styleable as AttrStyleables

class FullScreenBottomSheetLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    private val bottomSheetTopOffset: Int

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, AttrStyleables.FullScreenBottomSheetLayout)
        // Defaults to 0, in which case an AT_MOST height is used in full but still treated as an
        // exact size.
        bottomSheetTopOffset = typedArray.getDimensionPixelSize(0, 0)
        typedArray.recycle()
    }

    // An AT_MOST height becomes an exact height reduced by the top offset.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)

        super.onMeasure(widthMeasureSpec,
            if (mode == View.MeasureSpec.AT_MOST) {
                // For example, 2000px available with a 120px offset measures the layout against
                // exactly 1880px; EXACTLY and UNSPECIFIED specs pass through unchanged.
                val size = View.MeasureSpec.getSize(heightMeasureSpec) - bottomSheetTopOffset
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
            } else heightMeasureSpec
        )
    }
}

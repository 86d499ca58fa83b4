/*
 * Sizes a ConstraintLayout to a fraction of the height its parent offers. The fraction is read
 * from a float attribute and applied only when the parent's spec is AT_MOST, which turns a bounded
 * height into an exact one.
 */
package io.ixteto.util.customview.constraint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.ixteto.th.R.styleable as AttrStyleables

class PercentHeightConstraintLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    private val heightPercent: Float

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, AttrStyleables.PercentHeightConstraintLayout)
        heightPercent =
            typedArray.getFloat(0, 1.0f)
        typedArray.recycle()
    }

    // An AT_MOST height becomes an exact fraction of the available height.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)

        super.onMeasure(
            widthMeasureSpec,
            if (mode == View.MeasureSpec.AT_MOST) {
                val size = View.MeasureSpec.getSize(heightMeasureSpec)
                // The product is truncated: 0.75 of 1333px is 999.75, so the layout is measured as
                // exactly 999px. EXACTLY and UNSPECIFIED specs pass through unchanged.
                View.MeasureSpec.makeMeasureSpec(
                    (size * heightPercent).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            } else heightMeasureSpec
        )
    }
}

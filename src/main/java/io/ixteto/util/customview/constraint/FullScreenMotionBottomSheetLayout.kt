/*
 * The MotionLayout form of the full-screen sheet: an offered AT_MOST height, minus a top offset
 * read from the shared bottom-sheet attribute set, becomes the sheet's exact height.
 */
package io.ixteto.util.customview.constraint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import io.ixteto.th.R.styleable as AttrStyleables

class FullScreenMotionBottomSheetLayout(context: Context, attributeSet: AttributeSet?) :
    MotionLayout(context, attributeSet, 0) {

    private val bottomSheetTopOffset: Int

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, AttrStyleables.FullScreenBottomSheetLayout)
        // A missing attribute gives 0, so the whole offered height is used, but still as an exact
        // size.
        bottomSheetTopOffset = typedArray.getDimensionPixelSize(0, 0)
        typedArray.recycle()
    }

    // An AT_MOST height becomes an exact height reduced by the top offset.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)

        super.onMeasure(widthMeasureSpec,
            if (mode == View.MeasureSpec.AT_MOST) {
                // For example, an AT_MOST spec of 1600px with a 200px offset becomes EXACTLY
                // 1400px; other modes are passed on unchanged.
                val size = View.MeasureSpec.getSize(heightMeasureSpec) - bottomSheetTopOffset
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
            } else heightMeasureSpec
        )
    }
}

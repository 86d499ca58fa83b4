/*
 * Blank spacer measured to half the screen width minus the timeline selection bar width, with no
 * drawing and no touch handling of its own.
 */
package io.ixteto.ui.ve.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.display.DisplayUtils
import io.ixteto.th.R

class TrimmingSpaceView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0) {

    private val selectionBarWidthValue: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.timeline_selection_bar_width)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            DisplayUtils.displayMetrics.widthPixels / 2 - selectionBarWidthValue,
            heightMeasureSpec
        )
    }

    /**
     * Returning false lets touches pass to the parent or to views beneath.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}

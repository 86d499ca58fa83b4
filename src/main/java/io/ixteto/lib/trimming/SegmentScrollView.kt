package io.ixteto.lib.trimming

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class SegmentScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0) {

    var scrollListener: ((Int) -> Unit)? = null

    /**
     * Starts as the creation time.
     * Used to determine if scroll events have settled.
     */
    var lastScrollTime = System.currentTimeMillis()

    /**
     * Returns true if more than 250 ms have elapsed since [lastScrollTime].
     */
    fun isScrollSettled(): Boolean {
        return System.currentTimeMillis() > lastScrollTime + 250
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Never consumes touches itself; all scrolling is driven through SegmentGestureView
        // calling scrollBy.
        return false
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Reports only the horizontal offset.
        scrollListener?.invoke(l)
    }
}

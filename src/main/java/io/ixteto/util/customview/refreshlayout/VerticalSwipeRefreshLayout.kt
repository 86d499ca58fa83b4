/*
 * Keeps swipe-to-refresh from taking sideways drags: each touch-down records its x position, and
 * any later move drifting past the touch slop from that point is left uncaptured for the children,
 * while everything else goes to the base logic.
 */
package io.ixteto.util.customview.refreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/** A [SwipeRefreshLayout] that does not intercept drags moving horizontally beyond the touch slop, so horizontally scrollable children keep them.**/
class VerticalSwipeRefreshLayout(
    context: Context,
    attr: AttributeSet?
) : SwipeRefreshLayout(context, attr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastTouchX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Only x is compared, against the down point: with a slop of 8, a down at 100 and
                // a move to 109 gives 9 > 8, so this returns false.
                if (abs(ev.x - lastTouchX) > touchSlop) {
                    return false
                }
            }
            else -> {
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}

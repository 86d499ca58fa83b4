/*
 * Wraps one child inside a ViewPager2 and decides, as touches pass through, whether the nearest
 * ViewPager2 ancestor may take over the gesture. It never intercepts for itself; it only calls
 * requestDisallowInterceptTouchEvent on its parent, which passes the request up the chain. With
 * sameDirection (read from the styleable, true by default), the child scrolls along the pager, and
 * the pager gets the drag once the child cannot scroll further that way. Otherwise the child
 * scrolls across the pager and keeps only drags across it.
 */
package io.ixteto.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import io.ixteto.R
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var touchStartY = 0f
    private var touchStartX = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var sameDirection: Boolean = true
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NestedScrollableHost)
        sameDirection = typedArray.getBoolean(0, true)
        typedArray.recycle()
    }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parents on each access. It returns null when no ViewPager2 is above, and then
     * no request is made.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var view: View? = parent as? View
            while (view != null && view !is ViewPager2) {
                view = view.parent as? View
            }
            return view as? ViewPager2
        }

    fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // A positive delta (a drag right or down) asks whether the content can move toward its
        // start, so delta 12 gives direction -1. Orientations 0 and 1 match ViewPager2's
        // horizontal and vertical, and a missing child cannot scroll.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (sameDirection) {
            val parentViewPager = parentViewPager
            if (parentViewPager != null) {
                val orientation = parentViewPager.orientation

                // Early return if child can't scroll in same direction as parent
                if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f)) {
                    // Leaves the pager's interception untouched, so it handles the drag as usual.
                    return super.onInterceptTouchEvent(e)
                }

                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = e.x
                        touchStartY = e.y
                        // Prevents from outside touch to disallow interception
                        parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.x - touchStartX
                        val dy = e.y - touchStartY
                        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                        // The pager-axis delta is halved, so a drag counts as along the pager only
                        // when it is at least twice as long on that axis. In a horizontal pager,
                        // dx 30 and dy 10 give 15 against 10, which is along. dx 30 and dy 20 give
                        // 15 against 20, which is across. The slop is compared with these scaled
                        // values.
                        var scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                        var scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            // Child and parent must have the same scroll direction
                            if (isVpHorizontal == (scaledDy > scaledDx)) {
                                // Gesture is perpendicular, allow all parents to intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // Keeps the pager out while the child can still scroll in the drag
                                // direction, and lets the pager take the drag once the child
                                // reaches its edge.
                                val allowInterceptedByChild =
                                    canScrollInDirection(orientation, if (isVpHorizontal) dx else dy)
                                parent.requestDisallowInterceptTouchEvent(allowInterceptedByChild)
                            }
                        }
                    }
                }
            }
            return super.onInterceptTouchEvent(e)
        } else {
            val parentViewPager = parentViewPager
            if (parentViewPager != null) {
                val orientation = parentViewPager.orientation

                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = e.x
                        touchStartY = e.y
                        // Prevents from outside touch to disallow interception
                        parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.x - touchStartX
                        val dy = e.y - touchStartY
                        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                        var scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                        var scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            if (isVpHorizontal == (scaledDy > scaledDx)) {
                                // Gesture is perpendicular, keep parents from intercepting
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // A drag along the pager lets the pager and the other parents
                                // intercept.
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
            return super.onInterceptTouchEvent(e)
        }
    }
}

/*
 * ACTION_DOWN captures the selected tab, start point and active pointer, disables the parent pager
 * and checks whether a banner lies under the finger. Each ACTION_MOVE then re-applies the rules
 * and returns true, intercepting the gesture, only in the tab 2 case. Up, cancel, any other action
 * (such as a second finger lifting) and a disallow-intercept request all run resetTouchState.
 * onTouchEvent does nothing with intercepted events.
 */
package app.tabs

import android.graphics.PointF
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.ixteto.th.R
import io.ixteto.util.customview.viewpager.LoopingViewPager
import kotlin.math.atan2

/*
 * Decides from the selected tab and the swipe direction whether a swipe on the list
 * is handed to the parent pager, and pauses the banner auto scroll while a banner is touched.
 * */
class TabSwipeTouchListener(
    private val tabLayout: TabLayout,
    private val onEnableParentPagerScrolling: () -> Unit,
    private val onDisableParentPagerScrolling: () -> Unit,
    private val onCancelDelayScroll: () -> Unit,
    private val onResumeAutoScrollBanner: () -> Unit,
    private val onPauseAutoScrollBanner: () -> Unit
): RecyclerView.OnItemTouchListener {
    private var activePointerId = -1
    private var lastDownX = 0
    /**
     * A start of -1 means no gesture is active, so MOVE does nothing until the next DOWN sets a
     * real start point.
     */
    private var startX = -1f
    private var startY = -1f
    private var selectedTab = 0
    /**
     * True for a gesture that began on a banner. It stays true until the next DOWN, since
     * resetTouchState does not clear it.
     */
    private var swipeStarted = false

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onCancelDelayScroll.invoke()
                onDisableParentPagerScrolling.invoke()
                selectedTab = tabLayout.selectedTabPosition
                // On the first tab, a touch on a banner slider belongs to the banner
                val isVideoPicker = selectedTab == 0 && run {
                    val itemView = rv.findChildViewUnder(event.x, event.y)
                    val itemHorizontalScrollRv = itemView?.findViewById<RecyclerView>(R.id.rcv)
                    val itemHorizontalScrollView = itemHorizontalScrollRv?.findChildViewUnder(event.x, event.y)
                    val slider = itemHorizontalScrollView?.findViewById<LoopingViewPager>(R.id.slider)
                    slider != null
                }
                swipeStarted = isVideoPicker
                if (isVideoPicker) {
                    onPauseAutoScrollBanner.invoke()
                }
                activePointerId = event.getPointerId(0)
                // Rounds to the nearest pixel for positive x, e.g. 10.6 becomes 11, matching the
                // rounding of the MOVE x it is compared with.
                lastDownX = (event.x + 0.5f).toInt()
                event.y + 0.5f
                startX = event.x
                startY = event.y
            }

            // A second finger becomes the active pointer and the new x reference, but the start
            // point used for the angle stays the first finger's.
            MotionEvent.ACTION_POINTER_DOWN -> {
                activePointerId = event.getPointerId(event.actionIndex)
                lastDownX = (event.getX(event.actionIndex) + 0.5f).toInt()
                event.getY(event.actionIndex) + 0.5f
            }

            MotionEvent.ACTION_MOVE -> {
                // A banner gesture keeps the parent pager off and the banner paused for every
                // move.
                if (swipeStarted) {
                    onDisableParentPagerScrolling.invoke()
                    onPauseAutoScrollBanner.invoke()
                    return false
                }

                if (selectedTab == 1) {
                    onDisableParentPagerScrolling.invoke()
                    return false
                }
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex < 0) {
                    return false
                }

                if (startX == -1f || startY == -1f)
                    return false

                val diffX = startX - event.x
                val diffY = startY - event.y
                val pt1 = PointF(startX, startY)
                val pt2 = PointF(event.x, event.y)

                var angle = Math.toDegrees(atan2(
                    (pt1.y - pt2.y).toDouble(),
                    (pt1.x - pt2.x).toDouble()
                )).toFloat()
                if (angle < 0) angle += 360f

                // True only when the move lies within 30 degrees of horizontal; a zero diffX or
                // diffY falls to false. E.g. start (100,100) and now (40,90) give diffX 60, diffY
                // 10 and an angle of about 9.5, so the first branch yields true.
                val isSwipeVertical =
                    when {
                        (diffX > 0 && diffY > 0) ->  angle < 30
                        (diffX < 0 && diffY > 0) ->  ((angle - 90) > 60)
                        (diffX < 0 && diffY < 0) ->   ((angle - 180) < 30)
                        (diffX > 0 && diffY < 0) ->  ((angle - 270) > 60)
                        else -> false
                    }

                val x = (event.getX(pointerIndex) + 0.5f).toInt()
                val dx = run {
                    // While the list itself is being dragged, the swipe stays with it and no
                    // callback runs.
                    if (rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING)
                        return false

                    val tdx = x - lastDownX
                    val canScrollFurther = rv.canScrollHorizontally(1)
                    // Intercepts only on tab 2 when the finger moves left, the list cannot scroll
                    // further right and the move is near horizontal. E.g. x 200 after a down at
                    // 260 gives tdx -60.
                    if (selectedTab == 2 && tdx < 0 && !canScrollFurther && isSwipeVertical) {
                        onEnableParentPagerScrolling.invoke()
                        return true
                    }
                    onDisableParentPagerScrolling.invoke()
                    return false
                }

            }

            MotionEvent.ACTION_CANCEL -> {
                resetTouchState()
            }

            MotionEvent.ACTION_UP -> {
                resetTouchState()
            }

            else -> {
                resetTouchState()
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept) {
            resetTouchState()
        }
    }

    fun resetTouchState() {
        startX = -1f
        startY = -1f
        onResumeAutoScrollBanner.invoke()
        onDisableParentPagerScrolling.invoke()
    }
}

/*
 * On the first touch after the shared flag is cleared, tells the home screen to enable its
 * scrolling only when the carousel is on its last item. Example: with 5 items, selectedPosition 4
 * gives true and 3 gives false.
 */
package app.tagging

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class ScrollTouchListener(
    private val holder: CreatorWrapperViewHolder,
    private val homeAdapter: HomeAdapter,
    private val shouldHandledByOnScrolled: Ref.BooleanRef
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!shouldHandledByOnScrolled.element) {
            val enable = holder.homeAdapter.creatorAdapter.run {
                selectedPosition == itemCount - 1
            }
            homeAdapter.onEnableHomeScroll(enable)
            shouldHandledByOnScrolled.element = true
        }

        // Returning false leaves the event to the carousel's own scrolling.
        return false
    }
}

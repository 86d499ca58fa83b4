/*
 * Global layout listener that detects the soft keyboard over the reply sheet from the screen
 * height left below the window's visible frame. It fires only on a change, keeping the last state
 * in the shared BooleanRef, and passes the visible frame height on show and the sheet's measured
 * height on hide.
 */
package app.reply.ui

import android.graphics.Rect
import android.view.ViewTreeObserver
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class KeyboardVisibilityListener(
    private val sheet: ReplyBottomSheet,
    private val isKeyboardShowing: Ref.BooleanRef,
    private val onKeyboardVisibilityChanged: Function2<Boolean, Int, Unit>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        sheet.binding!!.root.getWindowVisibleDisplayFrame(r)
        val screenHeight = sheet.binding!!.root.rootView.height
        // For example, a 2000 px root with r.bottom at 1400 gives 600 px, above the 300 px
        // threshold.
        val keypadHeight = screenHeight - r.bottom
        // The keyboard counts as shown once it covers more than 15% of the screen
        if (keypadHeight > screenHeight * (0.15)) {
            if (!isKeyboardShowing.element) {
                isKeyboardShowing.element = true
                onKeyboardVisibilityChanged(true, r.bottom - r.top)
            }
        } else if (isKeyboardShowing.element) {
            isKeyboardShowing.element = false
            onKeyboardVisibilityChanged(false, sheet.measureState().height)
        }
    }
}

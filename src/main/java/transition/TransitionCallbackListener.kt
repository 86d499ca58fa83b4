/*
 * Runs a callback when a transition ends, with mode choosing which global flag it uses. Mode 0
 * sets ViewBindingAdapters.isEnabled on start and always calls back; other modes set
 * TextBindingAdapters.pending on start and call back only while it is still set.
 */
package transition

import adapters.TextBindingAdapters
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import app.ui.ViewBindingAdapters

class TransitionCallbackListener(
    private val mode: Int,
    private val callback: () -> Unit
) : TransitionListenerAdapter() {
    override fun onTransitionStart(transition: Transition) {
        when (mode) {
            0 -> ViewBindingAdapters.isEnabled = true
            else -> TextBindingAdapters.pending = true
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        when (mode) {
            0 -> callback()
            else -> {
                // Only fire once per started transition.
                if (TextBindingAdapters.pending) {
                    // Cleared before the callback runs, so a second end event without a new start
                    // does not run it again.
                    TextBindingAdapters.pending = false
                    callback()
                }
            }
        }
    }
}

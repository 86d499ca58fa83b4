/*
 * Fades a view to transparent after the delay. Hiding and the callback are left to
 * FadeOutAnimatorListener.
 */
package app.view.effects

import android.view.View

class FadeOutRunnable(
    val view: View,
    val durationMs: Long,
    val startDelayMs: Long,
    val hideOnEnd: Boolean,
    val onEnd: (() -> Unit)?
) : Runnable {
    override fun run() {
        view.animate()
            .alpha(0f)
            .setDuration(durationMs)
            .setStartDelay(startDelayMs)
            .setListener(FadeOutAnimatorListener(hideOnEnd, view, onEnd))
            .start()
    }

}

/*
 * Fades a view in when run. The view is made fully transparent and shown, then animated to full
 * opacity after the delay, with onEnd given to AnimatorCallbackListener.
 */
package app.view.effects

import android.view.View
import app.profile3.AnimatorCallbackListener

class FadeInRunnable(
    val view: View,
    val durationMs: Long,
    val startDelayMs: Long,
    val onEnd: () -> Unit
) : Runnable {

    override fun run() {
        view.alpha = 0f
        com.bumptech.glide.ViewHelpers.show(view)
        view.animate()
            .alpha(1f)
            .setDuration(durationMs)
            .setStartDelay(startDelayMs)
            .setListener(AnimatorCallbackListener(onEnd))
            .start()
    }

}

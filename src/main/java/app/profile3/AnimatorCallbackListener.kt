/*
 * Adapts an optional no-argument callback to an animator listener that runs it only when the
 * animation ends; start, cancel and repeat do nothing.
 */
package app.profile3

import android.animation.Animator

class AnimatorCallbackListener(private val callback: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        callback?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

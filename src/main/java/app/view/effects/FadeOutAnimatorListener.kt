/*
 * Handles the end of a fade-out: the view may be hidden, then onEnd is called if it was given.
 * Start, repeat and cancel do nothing.
 */
package app.view.effects

import android.animation.Animator
import android.view.View

class FadeOutAnimatorListener(
    val hideOnEnd: Boolean,
    val view: View,
    val onEnd: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // The view is hidden before onEnd runs, so the callback sees it already gone.
        if (hideOnEnd) {
            com.bumptech.glide.ViewHelpers.gone(view)
        }
        if (onEnd != null) {
            onEnd()
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

}

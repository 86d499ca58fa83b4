/*
 * Sends the animator's lifecycle events to the matching lambdas. Start and end pick a forward or a
 * reverse action from the Lottie view's speed, read when each event fires.
 */
package app.view.effects

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class AnimatorCallbacks(
    val animationView: LottieAnimationView,
    val startReverseAction: (Animator) -> Unit,
    val startAction: (Animator) -> Unit,
    val cancelAction: (Animator) -> Unit,
    val repeatAction: (Animator) -> Unit,
    val endReverseAction: (Animator) -> Unit,
    val endAction: (Animator) -> Unit,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        // Cancel and repeat each use one action, whatever the speed.
        cancelAction(animation);
    }

    override fun onAnimationEnd(animation: Animator) {
        // Only a speed of exactly -1F counts as reverse, so speeds such as -2F or 0.5F both run
        // endAction.
        if (animationView.speed == -1F) {
            endReverseAction(animation);
        } else {
            endAction(animation);
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        repeatAction(animation);
    }

    override fun onAnimationStart(animation: Animator) {
        // A speed of -1 means the animation is played in reverse.
        if (animationView.speed == -1F) {
            startReverseAction(animation);
        } else {
            startAction(animation)
        }
    }

}

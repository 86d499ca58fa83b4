package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [onEnd] when a Lottie animation ends. */
class LottieUpdateListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}

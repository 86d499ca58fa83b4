package extensions

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

/** Runs [onStart] when the animation starts and [onEnd] when it ends (not when cancelled). */
fun LottieAnimationView.addLottieListener(onStart: () -> Unit = {}, onEnd: () -> Unit = {}) {
    addAnimatorListener(object : Animator.AnimatorListener {
        private var cancelled = false

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
            onStart()
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!cancelled) onEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationRepeat(animation: Animator) {}
    })
}

/** Plays the animation forwards from its first frame, even after it was played backwards. */
fun LottieAnimationView.playFromStart() {
    if (speed < 0f) speed = -speed
    progress = 0f
    playAnimation()
}

package ow

import com.airbnb.lottie.LottieAnimationView

/**
 * The app's member of the class R8 merged as ow.i_2 (the others are library functions, which the
 * callers name directly).
 */
object LottieAnimations {

    /** Loads the raw Lottie animation [rawRes] into [view] and plays it. */
    @JvmStatic
    fun playRaw(view: LottieAnimationView, rawRes: Int) {
        view.setAnimation(rawRes)
        view.playAnimation()
    }
}

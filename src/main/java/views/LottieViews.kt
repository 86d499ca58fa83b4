package views

import com.airbnb.lottie.LottieAnimationView

/** Plays the raw Lottie animation [rawRes] in this view. */
fun LottieAnimationView.addRawLottieAnimation(rawRes: Int) = ow.LottieAnimations.playRaw(this, rawRes)

/*
 * Listens for the end of an animation and, depending on mode, either hides the binding's overlay
 * or gives haptic feedback on an image, then runs the supplied callback.
 */
package app.home2

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import app.databinding.HomeRecommendBinding
import com.bumptech.glide.ViewHelpers

class AnimationEndListener(val target: Any, val onAnimationEnd: () -> Unit, val mode: Int) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Mode 0 expects target to be a HomeRecommendBinding and any other mode an ImageView; a
        // mismatched target throws ClassCastException here.
        when (mode) {
            0 -> {
                val root = (target as HomeRecommendBinding).overlayLayout.root
                ViewHelpers.gone(root)
                onAnimationEnd.invoke()
            }
            else -> {
                val view: View = target as ImageView
                view.isHapticFeedbackEnabled = true
                view.performHapticFeedback(0)
                onAnimationEnd.invoke()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}

package app.animation

import android.animation.ValueAnimator
import android.view.View
import io.ixteto.util.customview.slider.SliderStrokeView

/**
 * Applies an animated alpha to [target]: [kind] 3 the stroke alpha (0 to 255) of a
 * SliderStrokeView, any other kind the view's own alpha (0 to 1).
 */
class AlphaUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            3 -> (target as SliderStrokeView).setStrokeAlpha(animation.animatedValue as Int)
            // The music detail cover grows to its size as the screen opens.
            2 -> (target as app.binding.SoundDetailBinding).coverImage.apply {
                scaleX = animation.animatedValue as Float
                scaleY = animation.animatedValue as Float
            }
            else -> (target as View).alpha = animation.animatedValue as Float
        }
    }
}

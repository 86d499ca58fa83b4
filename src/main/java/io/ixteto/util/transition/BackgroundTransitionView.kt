/*
 * ConstraintLayout whose background color can be animated to a target color. Every
 * setBackgroundColor call records the color in currentColor, so a new animation starts from the
 * color last shown, even mid-animation. animateToColor cancels any running animator and drives a 0
 * to 1 float over transitionDuration with deceleration. Each frame blends the start and target
 * colors with ArgbEvaluator. Detaching the view cancels the animator.
 */
package io.ixteto.util.transition

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import io.ixteto.th.R.styleable as Styleables

class BackgroundTransitionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    val transitionDuration: Long

    /**
     * Stays 0 until setBackgroundColor is first called, so an earlier animation blends from 0.
     */
    var currentColor: Int = 0

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        colorAnimator?.cancel()
    }

    /**
     * The ratio picks the point between the two colors: 0 gives initialColor and 1 gives
     * targetColor.
     */
    fun blendBackgroundColor(initialColor: Int, ratio: Float, targetColor: Int) {
        setBackgroundColor(
            argbEvaluator.evaluate(ratio, initialColor, targetColor) as Int
        )
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        currentColor = color
    }

    var colorAnimator: ValueAnimator? = null

    init {
        val array = context.obtainStyledAttributes(attrs, Styleables.backgroundTransitionView)
        // Reads index 0 of the styleable array and falls back to 150 ms when the attribute is not
        // set.
        transitionDuration = array.getInteger(0, 150).toLong()
        array.recycle()
    }

    companion object {
        @JvmStatic
        fun animateToColor(
            backgroundView: BackgroundTransitionView,
            targetColor: Int,
        ) {
            // Cancelling first stops two animators from writing the background at once.
            backgroundView.colorAnimator?.cancel()
            val colorAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            colorAnimator.duration = backgroundView.transitionDuration
            colorAnimator.interpolator = DecelerateInterpolator()
            // The start color is captured once, so every frame blends from the same start and not
            // from the previous frame's color.
            val initialColor = backgroundView.currentColor
            colorAnimator.addUpdateListener { animation ->
                backgroundView.blendBackgroundColor(
                    initialColor,
                    animation.animatedValue as Float,
                    targetColor
                )
            }
            backgroundView.colorAnimator = colorAnimator
            colorAnimator.start()
        }
    }
}

package io.ixteto.util.customview.rolling

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnEnd
import io.ixteto.util.customview.rolling.strategy.Direction
import strategy.RollingStrategy

/**
 * A number that rolls to its new value: each new text slides in over [animationDuration] ms, the
 * way the character strategy says (up by default).
 */
class RollingView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var charStrategy: Any? = null

    private var rollInterpolator: Interpolator? = null

    private var animationDuration: Long = 750L

    fun setCharStrategy(strategy: Any?) {
        charStrategy = strategy
    }

    fun setAnimationInterpolator(interpolator: Interpolator) {
        rollInterpolator = interpolator
    }

    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    /** Rolls the current text in. */
    fun start() {
        val down = (charStrategy as? RollingStrategy)?.direction == Direction.SCROLL_DOWN
        val distance = height.toFloat().takeIf { it > 0f } ?: textSize
        ValueAnimator.ofFloat(if (down) -distance else distance, 0f).apply {
            duration = animationDuration
            rollInterpolator?.let { setInterpolator(it) }
            addUpdateListener { translationY = it.animatedValue as Float }
            doOnEnd { onAnimationEnd?.invoke() }
        }.start()
    }

    /** Runs once a roll has ended. */
    private var onAnimationEnd: (() -> Unit)? = null

    fun setOnAnimationEnd(action: () -> Unit) {
        onAnimationEnd = action
    }

    /** Whether the next text rolls in ([prepareAnimation]). */
    private var rollNextText = false

    /** The next text set rolls in. */
    fun prepareAnimation() {
        rollNextText = true
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        if (rollNextText) {
            rollNextText = false
            start()
        }
    }

    /** The interpolator of the next roll (the blocked-me screen's property form of [setAnimationInterpolator]). */
    var animationInterpolator: Interpolator?
        get() = rollInterpolator
        @JvmName("assignAnimationInterpolator")
        set(value) {
            rollInterpolator = value
        }

    /** Rolls the text in (the blocked-me screen's name for [start]). */
    fun startRolling() = start()
}

/*
 * One animator listener serves three targets chosen by kind. Kinds 0 and 1 hide a tab text
 * container or a bubble view when the animation ends. Any other kind treats the target as a
 * loading drawable whose shrink phase flips on each repeat.
 */
package app.home2

import android.animation.Animator

import com.bumptech.glide.ViewHelpers

import progress.LoadingDrawable

import io.ixteto.ui.customview.BubbleBGTextView

import app.binding.MainTabsBinding2

class AnimatorCallbacks(private val target: Any, private val kind: Int) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0, 1 -> return
            else -> {
            val drawable = target as LoadingDrawable
            drawable.shrinking = !drawable.shrinking
            if (drawable.shrinking) {
                // Each new shrink phase moves the start by 60 degrees, modulo 360, so 300 wraps to
                // 0.
                drawable.startOffset = (drawable.startOffset + 60) % 360
            }
            }
        }
    }


    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                ViewHelpers.gone((target as MainTabsBinding2).animatedTextLayout.animatedTextContainer)
            }
            1 -> {
                ViewHelpers.gone(target as BubbleBGTextView)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}

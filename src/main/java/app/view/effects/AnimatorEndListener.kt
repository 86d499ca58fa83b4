/*
 * Adapts one callback to Animator.AnimatorListener, running it when an animation ends and ignoring
 * start, repeat and cancel.
 */
package app.view.effects

import android.animation.Animator

class AnimatorEndListener(val callback: (Animator) -> Unit) : Animator.AnimatorListener {
	override fun onAnimationStart(animation: Animator) {}

	override fun onAnimationEnd(animation: Animator) = callback(animation)

	override fun onAnimationRepeat(animation: Animator) {
		
	}

	override fun onAnimationCancel(animation: Animator) {
		
	}
}

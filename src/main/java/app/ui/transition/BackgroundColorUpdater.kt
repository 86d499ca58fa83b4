/*
 * Passes each animation frame's value to the view so it can blend between startColor and endColor.
 */
package app.ui.transition

import android.animation.ValueAnimator
import io.ixteto.util.transition.BackgroundTransitionView

class BackgroundColorUpdater(
    val view: BackgroundTransitionView,
    val startColor: Int,
    val endColor: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast requires an animator that produces Float values; any other value type throws.
        view.blendBackgroundColor(startColor, animator.animatedValue as Float, endColor)
    }

}

package app.ui.expand

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import io.ixteto.util.customview.textview.ExpandableDescriptionView

/**
 * Kind 0 keeps the size of an [ExpandableContainer] in step with the animation;
 * any other kind resets the heights of an [ExpandableDescriptionView] once the animation ends.
 */
class ExpandAnimatorListener(
    val target: View,
    val size: Int,
    val kind: Int,
) : AnimatorListenerAdapter() {

    /**
     * Kind 0 writes the same size at start and at end; other kinds do nothing when the animation
     * starts.
     */
    override fun onAnimationStart(animation: Animator) {
        if (kind != 0) {
            super.onAnimationStart(animation)
        } else {
            (target as ExpandableContainer).size = size
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind != 0) {
            // Any kind other than 0 needs an ExpandableDescriptionView target, or this cast
            // throws.
            val view: ExpandableDescriptionView = target as ExpandableDescriptionView
            view.maxHeight = size
            view.minHeight = 0
            // wrap_content
            view.layoutParams.height = -2
            ExpandableDescriptionView.applyExpanded(view, true)
            ExpandableDescriptionView.finishAnimating(view)
        } else {
            (target as ExpandableContainer).size = size
        }
    }
}

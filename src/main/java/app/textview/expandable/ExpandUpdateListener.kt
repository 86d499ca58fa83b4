package app.textview.expandable

import android.animation.ValueAnimator
import io.ixteto.util.customview.textview.ExpandableDescriptionView

/**
 * The animator must emit Int values; any other type makes the cast throw.
 */
fun ExpandUpdateListener(
    view: ExpandableDescriptionView,
    index: Int
): ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener { animator ->
    // every index applies the animated value as the view height
    view.setHeight(animator.animatedValue as Int)
}

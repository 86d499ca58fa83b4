/*
 * Moves one view inside a ConstraintLayout between two vertical positions with an animated
 * transition. Each branch begins a delayed transition on the outer LinearLayout, copies the
 * layout's current constraints, replaces the view's vertical anchor, centers it horizontally
 * between the parent's edges and applies the result.
 */
package transition

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

class ConstraintTransitionAction(
    private val container: LinearLayout,
    private val layout: ConstraintLayout,
    private val targetId: Int,
    private val variant: Int
) : Function0<Unit> {
    override fun invoke() = applyConstraints()

    // Variant 0 pins the target below the parent, any other variant pins it to the parent's bottom.
    private fun applyConstraints() {
        when (variant) {
            0 -> {
                // The transition must begin on the container before applyTo, so the constraint
                // change is captured and animated with TransitionFactory's default transition.
                TransitionManager.beginDelayedTransition(
                    container, TransitionFactory.createDefaultTransition()
                )
                ConstraintSet().also { set ->
                    set.clone(layout)
                    // The old bottom anchor is cleared first so the view is not held by two
                    // vertical anchors at once, which would leave it between them.
                    set.clear(targetId, ConstraintSet.BOTTOM)
                    // Linking the view's top to the parent's bottom places it just below the
                    // parent's lower edge.
                    set.connect(targetId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    // START and END both tie to the parent, which centers the view horizontally.
                    set.connect(targetId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(targetId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.applyTo(layout)
                }
            }
            else -> {
                TransitionManager.beginDelayedTransition(
                    container, TransitionFactory.createDefaultTransition()
                )
                ConstraintSet().also { set ->
                    set.clone(layout)
                    // Mirrors variant 0: the top anchor is cleared so the bottom-to-bottom link
                    // alone sets the view flush with the parent's bottom.
                    set.clear(targetId, ConstraintSet.TOP)
                    set.connect(targetId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    set.connect(targetId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(targetId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.applyTo(layout)
                }
            }
        }
    }
}

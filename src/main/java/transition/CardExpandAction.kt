/*
 * Grows the card into a 9:16 box constrained to all four parent edges, with startMargin at the top
 * and endMargin at the bottom. Bounds and transform changes animate over 350 ms with deceleration.
 * onEnd is passed to TransitionCallbackListener in mode 1, which runs it at most once per started
 * transition.
 */
package transition

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.card.MaterialCardView
import io.ixteto.th.R
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform

class CardExpandAction(
    private val card: MaterialCardView,
    private val layout: ConstraintLayout,
    private val startMargin: Int,
    private val endMargin: Int,
    private val onEnd: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val transition = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeTransform())
            duration = 350L
            interpolator = DecelerateInterpolator()
            addListener(TransitionCallbackListener(1, onEnd))
        }
        // Started before any layout change so the new size and constraints are animated instead of
        // applied at once.
        TransitionManager.beginDelayedTransition(card, transition)
        val params = card.layoutParams as ViewGroup.MarginLayoutParams
        // Zero width and height mean MATCH_CONSTRAINT in a ConstraintLayout, so the constraints
        // and dimension ratio set below decide the card's size.
        params.width = 0
        params.height = 0
        card.layoutParams = params
        ConstraintSet().apply {
            // Cloning copies every current constraint, so only the card's edges changed here
            // differ when the set is applied.
            clone(layout)
            // Margins in a ConstraintSet are in pixels, so startMargin and endMargin must already
            // be converted.
            connect(R.id.cardSurfaceView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, startMargin)
            connect(R.id.cardSurfaceView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, endMargin)
            connect(R.id.cardSurfaceView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(R.id.cardSurfaceView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // Makes the card keep a width to height ratio of 9:16 inside the space its four
            // constraints allow.
            getConstraint(R.id.cardSurfaceView).layout.dimensionRatio = "9:16"
            applyTo(layout)
        }
    }
}

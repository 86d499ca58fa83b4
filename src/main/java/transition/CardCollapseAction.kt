/*
 * Animates a card to fill its parent, keeping only a bottom margin, then hides it. Bounds,
 * transform and clip changes run for 350 ms, and the listener runs FragmentAction on the host when
 * the transition ends. Separately, the card's alpha drops to 0 at once after 330 ms, just before
 * the transition finishes, and onEnd then runs.
 */
package transition

import app.otp.verify.ProviderLambda as FragmentAction
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.card.MaterialCardView
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform

class CardCollapseAction(
    private val bottomMargin: Int,
    private val host: Fragment,
    private val card: MaterialCardView,
    private val onEnd: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val listener = TransitionCallbackListener(0) { FragmentAction(host, 24).invoke() }
        val transition = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeTransform())
            addTransition(androidx.transition.ChangeClipBounds())
            duration = 350L
            interpolator = DecelerateInterpolator()
            addListener(listener)
        }
        // The layout changes below must come after beginDelayedTransition so the transition
        // records both the start and end bounds and animates between them.
        TransitionManager.beginDelayedTransition(card, transition)
        // A zero duration with a start delay makes this a timed hide rather than a fade.
        card.animate()
            .setDuration(0L)
            .setStartDelay(maxOf(330L, 0L))
            .withEndAction(onEnd)
            .alpha(0f)
            .start()
        val params = card.layoutParams
        // -1 is MATCH_PARENT for both width and height.
        params.width = -1
        params.height = -1
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(0, 0, 0, bottomMargin)
        }
        card.layoutParams = params
    }
}

/*
 * Dispatches on an index fixed at construction: indices 0–3 only cast their argument and return
 * Unit, 4–9 hand an Animator to handleAnimator, and 10 casts to Throwable. Any other index
 * lowercases a regex match. The companion exposes shared instances for the named cases.
 */
package app.view.effects

import android.animation.Animator
import android.content.Intent

class ActionDispatcher(val index: Int) : (Any?) -> Any
{
    // An argument of the wrong type throws ClassCastException. Indices outside 0–10 return the
    // whole match in lowercase, so a match of "Ab" gives "ab"; all other indices return Unit.
    override fun invoke(p :Any?):Any =
        when(index) {
            0 -> { p as Intent; Unit }
            1 -> { p as Intent; Unit }
            2 -> { p as Intent; Unit }
            3 -> { p as androidx.fragment.app.FragmentTransaction; Unit }
            4 -> handleAnimator(p as Animator)
            5 -> handleAnimator(p as Animator)
            6 -> handleAnimator(p as Animator)
            7 -> handleAnimator(p as Animator)
            8 -> handleAnimator(p as Animator)
            9 -> handleAnimator(p as Animator)
            10 -> { p as Throwable; Unit }
            else -> (p as MatchResult).groupValues[0].lowercase()
    }

    fun handleAnimator(animator: Animator) {

    }

    companion object {

        val DISMISS_ACTION = ActionDispatcher(0)

        val CANCEL_ACTION = ActionDispatcher(1)

        val SHOW_ACTION = ActionDispatcher(2)

        val START_ACTION = ActionDispatcher(4)

        val END_ACTION = ActionDispatcher(5)

        val CANCEL_ANIMATION_ACTION = ActionDispatcher(6)

        val REPEAT_ACTION = ActionDispatcher(7)

        val RESET_ACTION = ActionDispatcher(8)

        val PAUSE_ACTION = ActionDispatcher(9)

        val ERROR_ACTION = ActionDispatcher(10)

        val LOWERCASE_ACTION = ActionDispatcher(11)

        /** The two hooks a launched activity's intent passes through before it starts (the intent cases). */
        val PREPARE_INTENT get() = DISMISS_ACTION

        val DECORATE_INTENT get() = CANCEL_ACTION
    }
}

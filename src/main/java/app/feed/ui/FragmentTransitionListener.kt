package app.feed.ui

import androidx.fragment.app.Fragment
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/** Closes the photo screen once its closing transition has ended. */
class FragmentTransitionListener(private val fragment: Fragment) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        if (fragment.isAdded) {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}

package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.navigation.PageAnimation
import io.ixteto.th.R

/**
 * Shows [fragment] as the sheet's page under [tag], over the current one (the container is the
 * sheet's page container); back returns to the page below.
 */
fun Fragment.replaceFragment(fragment: Fragment, tag: String, animation: PageAnimation) {
    childFragmentManager.commit {
        setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
        replace(R.id.container, fragment, tag)
        addToBackStack(tag)
    }
}

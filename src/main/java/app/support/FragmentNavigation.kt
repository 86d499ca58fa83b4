package app.support

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import support.CoroutineSupport

/** Navigates along [directions] in the fragment's navigation graph. */
fun Fragment.navigate(directions: NavDirections) = CoroutineSupport.navigate(this, directions)

/** Goes back one screen in the fragment's navigation graph. */
fun Fragment.navigateBack() = CoroutineSupport.navigateBack(this)

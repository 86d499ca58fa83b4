package navigation

import app.main.ui.BaseBindingFragment
import app.player.PlaybackCallback
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.m_2

/** The tab bar's report of a tapped tab, with the body the tab listener interface gives it. */
fun PlaybackCallback.logTabSelected(tag: String) = m_2.Z0(this, tag)

/**
 * A bottom-bar screen's navigation: to the main screen's tabs by their bar tags ([openTab]) and
 * back ([goBack]).
 */
class ScreenNavigator(val fragment: BaseBindingFragment<*>) {

    /** Back to the previous destination; with none, the activity goes back (or finishes). */
    fun goBack() {
        try {
            if (!NavHostFragment.findNavController(fragment).navigateUp()) {
                fragment.getNavigator().navigateBack()
            }
        } catch (e: IllegalStateException) {
            fragment.activity?.finish()
        }
    }
}

/** The main screen on the tab of [tag] (home, search, benefits, profile, camera). */
fun ScreenNavigator.openTab(tag: String) = BottomTabNavigator.navigate(fragment, tag)

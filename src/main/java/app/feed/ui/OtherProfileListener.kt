package app.feed.ui

import androidx.fragment.app.Fragment
import app.actions.AuthHost
import app.component.ScreenComponent
import app.viewmodel.ScreenViewModel
import feed.AppViewModel

/**
 * A screen fragment as the code it hosts sees it: its view models, its activity, and whether the
 * user is logged in.
 */
interface OtherProfileListener {
    val viewModel: ScreenViewModel
    val screenName: String
    val appViewModel: AppViewModel
    val hostOrNull: AuthHost?
    val hasHost: Boolean
    val host: AuthHost
    val screenComponent: ScreenComponent

    fun isLoggedIn(): Boolean

    /** Whether the screen opens others from its activity rather than from its fragment. */
    fun isActivityHost(): Boolean = this !is Fragment

    fun hostActivity(): AuthHost? = hostOrNull

    fun hostFragment(): Fragment = this as Fragment

    // The same, under the names the screens' openers (app.actions.ActionRunner 1 and 2) read.
    fun hasActivity(): Boolean = isActivityHost()

    fun activity(): AuthHost? = hostActivity()

    fun fragment(): Fragment = hostFragment()
}

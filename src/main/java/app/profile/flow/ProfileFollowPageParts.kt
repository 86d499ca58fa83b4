package app.profile.flow

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import profile.GetProfiles
import profile.Refresh
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The parts of a follow list page (ProfileFollowFragment) that it creates by these names.
 */

/** The page's stored settings; the page keeps none beyond its view model's state. */
class ProfileFollowCachePrefs

/** Shows the page's short messages. */
class ProfileFollowToastHelper

/** The page's list layout: one profile row under another. */
class ProfileFollowLayoutManager(fragment: ProfileFollowFragment) : LinearLayoutManager(fragment.requireContext())

/** The profile whose list the page shows, as the follow screen's intent names it. */
class ProfileFollowInitialPosition(private val fragment: ProfileFollowFragment) : () -> Int {
    override fun invoke(): Int = fragment.requireActivity().intent.getIntExtra("PROFILE_ID", 0)
}

/** Shows a message of the page over it. */
class ProfileFollowMessageDisplayer(private val fragment: ProfileFollowFragment) {
    fun show(message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}

/** Loads the next page once the list is scrolled near its end. */
class ProfileFollowScrollHandler(private val fragment: ProfileFollowFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 5) {
            fragment.viewModel.sendIntent(GetProfiles.instance)
        }
    }
}

/** The pull to refresh of the page: the list reloads from its first page. */
class ProfileFollowRefreshAction(private val fragment: ProfileFollowFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.sendIntent(Refresh.instance)
}

/** While the page is started: its loading indicator and the view model's effects. */
class StartedStateBlock(private val fragment: ProfileFollowFragment) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch { LoadingStateCollector(fragment)(this) }
        scope.launch { EffectsCollector(fragment)(this) }
    }
}

/** While the page is resumed: the profile rows of the list. */
class ResumedStateBlock(private val fragment: ProfileFollowFragment) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.profiles.collect { rows -> fragment.getProfileProvider().submitList(rows, null) }
        }
    }
}

/*
 * Sends a RefreshPage intent each time the fragment reaches RESUMED; the call suspends until the
 * fragment is destroyed.
 */
package app.profile.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment

suspend fun collectWhenResumed(fragment: SearchPick2ndFragment)
{
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.viewModel.sendIntent(RefreshPage.INSTANCE)
    }
}

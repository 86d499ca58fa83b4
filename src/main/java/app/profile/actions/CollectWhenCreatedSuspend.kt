/*
 * Each time the fragment reaches CREATED, launches parallel collectors for winner states and
 * one-off effects; repeatOnLifecycle cancels both when it falls below.
 */
package app.profile.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment
import kotlinx.coroutines.launch

suspend fun collectWhenCreated(fragment: SearchPick2ndFragment)
{
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch { observeProfiles(fragment) }
        launch { observeState(fragment) }
    }
}

package app.profile.actions

import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment
import t4.collectFlow

/**
 * Suspends while collecting; each emitted winnerState goes to fragment.render.
 */
suspend fun observeProfiles(fragment: SearchPick2ndFragment)
{
    fragment.viewModel.winnerState.collectFlow { state ->
        fragment.render(state)
    }
}

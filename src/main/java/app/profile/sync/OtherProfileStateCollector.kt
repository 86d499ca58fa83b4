/*
 * Passes each profile state from the view model to OtherProfileListUpdater, cancelling an
 * unfinished update when a newer state arrives.
 */
package app.profile.sync

import kotlinx.coroutines.flow.collectLatest

internal class OtherProfileStateCollector(
    private val fragment: io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
) {
    
    suspend operator fun invoke() {
        fragment.viewModel.profileStateFlow.collectLatest(OtherProfileListUpdater(fragment))
    }
}

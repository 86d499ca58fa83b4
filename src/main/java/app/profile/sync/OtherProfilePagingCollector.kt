/*
 * Passes each paging state from the view model to OtherProfilePagingUpdater, cancelling an
 * unfinished update when a newer state arrives.
 */
package app.profile.sync

import kotlinx.coroutines.flow.collectLatest

internal class OtherProfilePagingCollector(
    private val fragment: io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
) {
    
    suspend operator fun invoke() {
        fragment.viewModel.pagingStateFlow.collectLatest(OtherProfilePagingUpdater(fragment))
    }
}

/*
 * Hands each value of the view model's block state flow to ProfileListBinder, cast to a suspend
 * function; collectLatest drops an unfinished bind once a newer value arrives.
 */
package app.profile.sync

import kotlinx.coroutines.flow.collectLatest

internal class OtherProfileRelationCollector(
    private val fragment: io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
) {
    
    suspend operator fun invoke() {
        fragment.viewModel.blockStateFlow.collectLatest(ProfileListBinder(fragment, null) as suspend (Any?) -> Unit)
    }
}

/*
 * Merges five view-model states into one list model and passes each result to a PlayerQualifier.
 */
package app.search4

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class ChatCombineJob(private val viewModel: ChatSelectionViewModel) {
    suspend fun run() {
        val filter = ChatProfileFilterJob(viewModel)
        // combine emits only after all five sources have emitted once, then again when any one
        // changes. collectLatest cancels the previous handling when a newer value arrives.
        combine(
            viewModel.searchResultsState,
            viewModel.followingsState,
            viewModel.selectedProfileState,
            viewModel.keywordState,
            viewModel.searchingState,
        ) { profiles, followings, currentProfile, keyword, isLoading ->
            filter.filter(profiles, followings, currentProfile, keyword, isLoading)
        }.collectLatest(PlayerQualifier(viewModel))
    }
}

package app.search.pick

import search.pick.CandidateAdapter
import kotlinx.coroutines.CoroutineScope
import scope.ViewModelScopes

suspend fun CoroutineScope.resetCandidateListSuspend(viewModel: SearchCandidatesViewModel) {
    viewModel.emptyViewItems.value = emptyList()
    viewModel.statusItems.value = emptyList()
    val placeholders = CandidateAdapter.placeholderItems()
    // Placeholders fill the list at once, before the reload task launched next brings real
    // candidates.
    viewModel.candidateItems.emit(placeholders)
    ViewModelScopes.launch(viewModel, ReloadCandidatesTask(viewModel, null))
    viewModel.updateState(true, false)
}

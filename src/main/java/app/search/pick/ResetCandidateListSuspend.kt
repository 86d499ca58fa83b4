package app.search.pick

import search.pick.CandidateAdapter
import search.pick.ShimmerItem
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

/** The reset as the block the first pick tab launches in its view model's scope. */
class ResetCandidateListSuspend(
    private val viewModel: SearchCandidatesViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.resetCandidateListSuspend(viewModel)
}

/** Reloads the vote info and the candidates after the list was reset to its placeholders. */
class ReloadCandidatesTask(
    private val viewModel: SearchCandidatesViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reload(reloadCandidates = true)
}

/** The grid's rows while the candidates load: one shimmer cell for each of the first rows' cells. */
fun CandidateAdapter.Companion.placeholderItems(): List<Any> = List(6) { ShimmerItem("shimmer_$it") }

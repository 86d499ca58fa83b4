/*
 * Starts the view model's candidates request once and collects the returned flow into
 * PickStateCollector, with start, per-value and completion actions attached around it.
 */
package app.search.pick

import flowactions.SharedFlowAction
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Collects the candidate request flow into [PickStateCollector].
 */
class PickFlowCollector(
    private val viewModel: SearchCandidatesViewModel
) {
    suspend operator fun invoke() {
        // Operators apply in chain order: the start action runs before the first value, each value
        // goes through PickStateAction before the collector sees it, and the completion action
        // gets the terminal cause, which is null on normal completion.
        viewModel.candidatesRequest.execute(Unit)
            .onStart { PickStartAction(2).invoke(this) }
            .onEach { PickStateAction(0, viewModel).invoke(it) }
            .onCompletion { SharedFlowAction(13).invoke(this, it) }
            .collect(PickStateCollector(viewModel, viewModel))
    }
}

/*
 * Loads history into state: pages are flattened and numbered across all of them, so [[a, b], [c]]
 * gives ids 0, 1, 2; an error yields an empty list.
 */
package app.ixderen

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

suspend fun loadHistoryCoroutine(viewModel: IxdeRenViewModel) {
    viewModel.getIxdeRenUseCase.invoke(Unit)
        .map { pages -> pages.flatten().mapIndexed { index, sound -> IxdeRenItem(index, sound) } }
        .catch { emit(emptyList()) }
        .onCompletion { viewModel.timestamp = System.currentTimeMillis() }
        .collect { list ->
            viewModel.state.value = list
        }
}

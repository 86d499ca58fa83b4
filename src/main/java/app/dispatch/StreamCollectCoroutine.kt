/*
 * Collects the results of isAlreadyExistIxdeRenUseCase into the view model's isExist. Errors go to
 * SoundErrorHandler with kind 0, and after an error isExist keeps its last value.
 */
package app.dispatch

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@Suppress("UNCHECKED_CAST")
internal suspend fun streamCollectCoroutine(viewModel: MusicControllerViewModel) {
    viewModel.isAlreadyExistIxdeRenUseCase(Unit)
        .onStart { }
        .onEach { }
        .catch(SoundErrorHandler(null, viewModel, 0) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
        .collect {
            viewModel.isExist = it
        }
}

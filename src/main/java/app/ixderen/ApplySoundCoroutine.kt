/*
 * Deletes one history sound and publishes the rest: each emitted list is renumbered from 0 into
 * the view model's state, an upstream error becomes an empty list, and completion stamps
 * timestamp.
 */
package app.ixderen

import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

suspend fun applySoundCoroutine(viewModel: IxdeRenViewModel, ixdeRen: Sound) {
    viewModel.deleteIxdeRenUseCase.invoke(ixdeRen)
        .map { sounds -> sounds.mapIndexed { index, sound -> IxdeRenItem(index, sound) } }
        .catch { emit(emptyList()) }
        .onCompletion { viewModel.timestamp = System.currentTimeMillis() }
        .collect { list ->
            viewModel.state.value = list
        }
}

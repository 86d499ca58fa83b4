package app.dispatch

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal suspend fun streamCollectCoroutine(viewModel: MusicControllerViewModel) {
    // Only the latest emitted value is kept; errors leave isExist unchanged.
    viewModel.isAlreadyExistIxdeRenUseCase(Unit)
        .onStart { }
        .onEach { }
        .catch { }
        .collect {
            viewModel.isExist = it
        }
}

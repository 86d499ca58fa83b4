/*
 * Emits one loading flag into the view model's loading flow, which replays the latest flag to new
 * collectors.
 */
package app.nickname

import kotlinx.coroutines.CoroutineScope

internal class LoadingEmitter(
    private val viewModel: EditProfileNickNameViewModel,
    private val loading: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.emit(loading)
    }
}

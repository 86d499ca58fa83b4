package app.ixderen

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Gets the sound history flow from the view model's use case, chains it
 * through the view model's flow steps and collects the result.
 */
class SoundListLoader(private val viewModel: IxdeRenViewModel) {

    /**
     * Suspends until the chained flow completes; with type 0 at every stage, only a true emission
     * at the end clears the list.
     */
    suspend fun load() {
        viewModel.deleteAllIxdeRenUseCase.p(Unit)
            .onStart(ErrorCollector(viewModel))
            .catch(ApiCollector(viewModel, 0))
            .onCompletion(FeedCollector(viewModel, 0)).collect(
            SoundListEmitter(viewModel, 0)
        )
    }
}

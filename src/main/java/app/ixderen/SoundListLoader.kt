package app.ixderen

import oz.t_2
import oz.v_2
import oz.x_2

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
        t_2(
            x_2(
                v_2(
                    ErrorCollector(viewModel),
                    viewModel.deleteAllIxdeRenUseCase.p(Unit)
                ),
                ApiCollector(viewModel, 0)
            ),
            FeedCollector(viewModel, 0)
        ).collect(
            SoundListEmitter(viewModel, 0)
        )
    }
}

/*
 * Loads recommended sounds for the pageIndex read at call time, maps each emission through
 * ChannelListNextHandler, and hands the results to ErrorResultCollector.
 */
package app.sound2

import ui.ve.texteditor.IgnoreErrorHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class RecommendSoundsCoroutine(private val viewModel: MusicMainViewModel) {

    suspend operator fun invoke() {
        viewModel.recommendSoundsUseCase(viewModel.pageIndex)
            .map(ChannelListNextHandler(viewModel))
            .catch(ErrorHandlerSuspend(1, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
            .handleErrors(IgnoreErrorHandler(7))
            .collect(ErrorResultCollector(viewModel, viewModel))
    }
}

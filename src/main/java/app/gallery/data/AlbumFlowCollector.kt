/*
 * Sends a request built from the view model's sound id, type and state to feedsBySoundSource and
 * collects the resulting flow. The catch sits above onCompletion, so errors from the feed or from
 * onStart reach it, while onCompletion still runs when the flow ends.
 */
package app.gallery.data

import feed.ErrorHandlingContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.pages.ErrorDispatchHandler
import request.SoundRequest
import kotlinx.coroutines.flow.FlowCollector

class AlbumFlowCollector(
    private val viewModel: SoundPlayerViewModel,
) {

    /**
     * Declared on CoroutineScope so that the receiver scope can be handed to the result collector.
     */
    suspend fun CoroutineScope.collectAlbums() {
        viewModel.feedsBySoundSource.invoke(SoundRequest(viewModel.sound.id, viewModel.sound.type, viewModel.soundState))
            .onStart(InitialLoadCoroutine(viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit)
            .catch(ErrorHandlingContinuation(null, viewModel, 29))
            .onCompletion(ErrorDispatchHandler(11, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit)
            .collect(RemoteResultCollector(viewModel, this, viewModel))
    }
}

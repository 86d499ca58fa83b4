/*
 * Requests the remote sticker by passing keyword and tag to createRemoteStickerUseCase and
 * collecting the flow into an ImageEmitter made with tag and 2.
 */
package app.feed4

import app.profile.load.RemoteStickerParams
import app.viewmodel.hideLoading
import app.viewmodel.showLoading
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Loads the remote sticker for [keyword] while the loading indicator is shown
 */
class SearchQueryCollector(private val viewModel: StickerViewModel, private val keyword: String, private val tag: String) {

    suspend fun run() {
        // Because catch precedes onCompletion, an upstream error is printed and swallowed, and the
        // loading state is cleared on every ending.
        viewModel.createRemoteStickerUseCase.invoke(RemoteStickerParams(keyword, tag))
            .onStart { viewModel.showLoading() }
            .catch { it.printStackTrace() }
            .onCompletion { viewModel.hideLoading() }
            .collect(ImageEmitter(viewModel, tag, 2))
    }
}

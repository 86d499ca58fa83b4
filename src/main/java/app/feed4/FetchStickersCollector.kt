/*
 * Runs one sticker load by passing EmojiParams built from query, scale and limit to the view
 * model's createLocalStickerUseCase and collecting the flow into an ImageEmitter made with tag and
 * 0.
 */
package app.feed4

import app.viewmodel.hideLoading
import app.viewmodel.showLoading
import app.profile.load.EmojiParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Loads the stickers for [query] while the loading indicator is shown
 */
class FetchStickersCollector(
    private val viewModel: StickerViewModel,
    private val query: String,
    private val scale: Float,
    private val limit: Int,
    private val tag: String
) {
    suspend fun run() {
        // catch sits before onCompletion, so an upstream failure is printed and swallowed, and the
        // loading state is still cleared on success, error or cancellation.
        viewModel.createLocalStickerUseCase.invoke(EmojiParams(query, scale, limit))
            .onStart { viewModel.showLoading() }
            .catch { it.printStackTrace() }
            .onCompletion { viewModel.hideLoading() }
            .collect(ImageEmitter(viewModel, tag, 0))
    }

}

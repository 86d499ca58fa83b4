/*
 * Turns the picked image uri into a sticker by passing LocalImageParams to
 * createLocalStickerUseCase and collecting the flow into an ImageEmitter made with name and 1.
 */
package app.feed4

import app.profile.load.LocalImageParams
import app.viewmodel.hideLoading
import app.viewmodel.showLoading
import android.net.Uri
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Creates a sticker from the picked image [uri] while the loading indicator is shown
 */
class ImportStickerCollector(
    private val viewModel: StickerViewModel,
    private val uri: Uri,
    private val name: String,
) {
    suspend fun run() {
        // Loading is shown before the upstream starts; a failure is only printed, and onCompletion
        // hides loading however the flow ends.
        viewModel.createLocalStickerUseCase.invoke(LocalImageParams(uri))
            .onStart { viewModel.showLoading() }
            .catch { it.printStackTrace() }
            .onCompletion { viewModel.hideLoading() }
            .collect(ImageEmitter(viewModel, name, 1))
    }
}

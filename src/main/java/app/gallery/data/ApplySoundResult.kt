/*
 * Applies a loaded sound to the player view model. It stores the sound and publishes it as the
 * single feed item. If the player is not yet prepared, it starts HLS preparation in a job that
 * reports back through a callback when it completes.
 */
package app.gallery.data

import ui.videogrid.adapter.SoundItem
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Sound
import search.pick.ViewModelCallback
import q9.launchJob
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ApplySoundResult(
    private val result: BaseResult<Sound>,
    private val viewModel: SoundPlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form its Java callers use: the result, the (unused) continuation and the view model. */
    constructor(result: BaseResult<Sound>, completion: Continuation<*>?, viewModel: SoundPlayerViewModel) : this(result, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Assumes a success result; any other BaseResult subtype makes this cast throw.
        val sound = (result as BaseResult.Success<Sound>).data
        viewModel.sound = sound
        val items = listOf(SoundItem(sound, 0, false))
        viewModel.feedItemsState.value = items
        if (!viewModel.isPrepared) {
            viewModel.launchJob { PrepareHlsSource(viewModel)() }
                .invokeOnCompletion(ViewModelCallback(viewModel, 15))
        }
    }
}

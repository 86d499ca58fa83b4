/*
 * Loads the waveform for the view model's sound with SoundParams(sound, 1.0f) and collects each
 * value into a kind-0 ChannelResultCallbacks. A kind-2 DeleteFollowParams runs before the first
 * value. An upstream error goes to a kind-5 FlowAction instead of the collector, and the flow then
 * completes.
 */
package musicdetail

import common.FlowAction
import ui.ve.texteditor.IgnoreErrorHandler
import kotlinx.coroutines.CoroutineScope
import app.sound.SoundParams
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class WaveformLoader(
    private val viewModel: MusicDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val waveformRequest = SoundParams(viewModel.sound, 1.0f)
        val audioURL = viewModel.createMusicEffects.p(waveformRequest)
        val initial = audioURL.onStart(DeleteFollowParams(2, null))
        val messages = FlowAction(null, viewModel, 5)
        val nativeFilterMessages = initial.catch(messages)
        val exceptionHandlingFlow = nativeFilterMessages.onCompletion { }
        exceptionHandlingFlow.collect(ChannelResultCallbacks(viewModel, 0))
    }
}

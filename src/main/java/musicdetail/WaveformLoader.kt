package musicdetail

import common.FlowAction
import ui.ve.texteditor.IgnoreErrorHandler
import kotlinx.coroutines.CoroutineScope
import sound.WaveformRequest

class WaveformLoader(
    private val viewModel: MusicDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request uses the current sound at a factor of 1.0.
        val waveformRequest = WaveformRequest(viewModel.sound, 1.0f)
        val audioURL = viewModel.createMusicEffects.p(waveformRequest)
        val initial = oz.v_2(DeleteFollowParams(2, null), audioURL)
        val messages = FlowAction(null, viewModel, 5)
        val nativeFilterMessages = oz.x_2(initial, messages)
        // Errors are passed to IgnoreErrorHandler rather than thrown out of collect.
        val errorHandler = IgnoreErrorHandler(10, null)
        val exceptionHandlingFlow = oz.t_2(nativeFilterMessages, errorHandler)
        // Collection suspends until the flow ends, so this runs for as long as the waveform flow
        // lasts.
        exceptionHandlingFlow.collect(ChannelResultCallbacks(viewModel, 0))
    }
}

package musicdetail

import kotlinx.coroutines.CoroutineScope

/** The waveform is shown: the preview plays the sound's clip from its trim start. */
class WaveformReadyLambda(
    private val viewModel: MusicDetailViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadMediaItem(viewModel.getSound().trimIn.toInt())
    }
}

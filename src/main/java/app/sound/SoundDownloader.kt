/*
 * Invokes the waveform use case with one sound's id and MP3 URL. Emitted values go to a
 * ContinuationResumer and caught errors go to a FlowCompletionHandler, and both use the same
 * continuation.
 */
package app.sound

import app.effects.ContinuationResumer
import app.flow.FlowCompletionHandler
import feed.ErrorRouter
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SoundDownloader(
    private val saveSoundToLocal: GenerateSoundWaveformUseCase,
    private val sound: Sound,
    private val continuation: kotlinx.coroutines.CancellableContinuation<WaveformResult2>
) {
    suspend fun download() {
        val soundFlow = saveSoundToLocal.invoke(
            WaveformParams(sound.id, sound.mp3Url)
        )
        // InternetConnectionChecker runs as the onStart action before the upstream flow begins
        // emitting.
        soundFlow
            .onStart(InternetConnectionChecker())
            .catch(FlowCompletionHandler(continuation))
            .onCompletion { }.collect(ContinuationResumer(continuation))
    }
}

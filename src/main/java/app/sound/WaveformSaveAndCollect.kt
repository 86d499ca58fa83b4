/*
 * Bridges the waveform generation flow to a suspended caller. It runs the repository's generate
 * use case for one id and file path and maps each emission to its items. It then resumes the
 * continuation with those items, or with the error if the flow fails.
 */
package app.sound

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class WaveformSaveAndCollect(
    private val repository: SoundWaveformRepository,
    private val waveformId: Int,
    private val filePath: String,
    private val channel: CancellableContinuation<WaveformResult2>,
) {
    suspend operator fun invoke() {
        repository.saveSoundToLocal.invoke(ChannelListNextHandler(waveformId, filePath))
            .map { it.items }
            .catch { channel.resumeWithException(it) }
            .onCompletion { }
            .collect { channel.resume(it) }
    }
}

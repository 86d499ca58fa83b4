/*
 * Returns the integer waveform for a sound, running on the default dispatcher. A stored waveform
 * from the DAO is used when present. Otherwise the waveform id and file path go to
 * WaveformSaveAndCollect, and the result it produces is emitted.
 */
package app.sound

import usecase.FlowUseCase
import kotlinx.coroutines.CoroutineScope
import dao.SoundWaveformDAO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SoundWaveformRepository(
    private val soundWaveformDAO: SoundWaveformDAO,
    val saveSoundToLocal: GenerateSoundWaveformUseCase
) : FlowUseCase<WaveformRequest, List<Int>>(Dispatchers.Default) {
    override suspend fun execute(collector: FlowCollector<List<Int>>, parameters: WaveformRequest): Unit = with(collector) {
        val soundWaveform = soundWaveformDAO.getSoundWaveform(parameters.waveformId)

        // Return existing waveform if available
        val waveform = soundWaveform?.waveform
        // A stored but empty list counts as missing, so the waveform is generated again.
        if (!waveform.isNullOrEmpty()) {
            emit(waveform)
            return
        }

        // Generate waveform if not found
        val result = suspendCancellableCoroutine<WaveformResult2> { channel ->
            CoroutineScope(Dispatchers.IO).launch {
                // Generation runs in its own IO scope, and the suspended call waits until it is
                // resumed with a result or an error.
                WaveformSaveAndCollect(this@SoundWaveformRepository, parameters.waveformId, parameters.filePath, channel).invoke()
            }
        }
        emit(result.waveform)
    }
}

package app.sound

import android.content.Context
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Downloads [sound] (and makes its waveform) with [waveformGenerator], then hands the local copy
 * to [onSuccess], or the failure to [onFailed].
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
suspend fun SoundDownloader(
    context: Context,
    waveformGenerator: GenerateSoundWaveformUseCase,
    sound: Sound,
    onSuccess: (WaveformResult2) -> Unit,
    onFailed: (Throwable) -> Unit,
) {
    val result = try {
        waveformGenerator.p(WaveformParams(sound.id, sound.mp3Url)).first()
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        onFailed(t)
        return
    }
    onSuccess(result)
}

/** The generation request of the waveform repository: the sound's id and its file's address. */
@Suppress("FunctionName")
fun ChannelListNextHandler(waveformId: Int, filePath: String) = WaveformParams(waveformId, filePath)

/** The waveform generator under the waveform repository's name. */
typealias SaveSoundToLocal = GenerateSoundWaveformUseCase

/** A generated waveform as the repository's collector hands it on (the result itself). */
val WaveformResult2.items: WaveformResult2
    get() = this

/** The generated waveform's amplitudes. */
val WaveformResult2.waveform: List<Int>
    get() = generatedWaveform

/*
 * Turns a Sound into a PlaybackMusicEffect ready to play. It uses the local file when it is
 * readable. Otherwise it downloads through SoundDownloader, which is handed
 * GenerateSoundWaveformUseCase and the waiting continuation. The duration is then read from the
 * resulting URI, and one effect is emitted with a fresh random UUID.
 */
package app.sound

import android.content.Context
import android.net.Uri
import android.os.ParcelUuid
import usecase.FlowUseCase
import app.inbox2.PlaybackMusicEffect
import com.fenriro.sdk.core.media.DurationExtractor
import io.ixteto.core.data.model.Sound
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SaveSoundToLocalUseCase(
    private val context: Context,
    private val saveSoundToLocal: GenerateSoundWaveformUseCase
) : FlowUseCase<SoundParams, Any>() {
    override suspend fun execute(collector: FlowCollector<Any>, params: SoundParams): Unit = with(collector) {
        val sound = params.sound
        val soundUri = LocalSoundFiles.K(sound.id, context).takeIf {
            it.exists() && it.canRead()
        }?.let {
            Uri.fromFile(it)
        } ?: downloadSound(sound = sound).soundUri
        // The same measured duration fills both duration arguments, and trimIn is widened to Long.
        val duration = DurationExtractor(false).extractDurationMilliSec(
            context,
            soundUri
        )
        emit(
            PlaybackMusicEffect(
                ParcelUuid(UUID.randomUUID()),
                soundUri,
                0L,
                sound.trimIn.toLong(),
                duration,
                duration,
                params.volume,
                soundUri,
                null
            )
        )
    }

    private suspend fun downloadSound(sound: Sound): WaveformResult2 {
        // Suspends until SoundDownloader resumes it with the downloaded sound, or with its failure,
        // which is rethrown here to the caller.
        return suspendCancellableCoroutine {
            // The download runs in a new IO scope that is not a child of the caller, so it is not
            // cancelled along with the caller.
            val job = CoroutineScope(Dispatchers.IO).launch {
                SoundDownloader(saveSoundToLocal, sound, it).download()
            }
            // This links the two: cancelling the suspended caller cancels the download job.
            it.invokeOnCancellation { job.cancel() }
        }
    }
}

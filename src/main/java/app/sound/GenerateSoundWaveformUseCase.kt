/*
 * Builds a WaveformResult2 for one sound: a playable URI plus its list of amplitudes. The URI
 * comes from the local sound file when it is readable. Otherwise the MP3 is downloaded with the
 * user's cookie and saved through LocalSoundFiles.h0, whose callbacks are turned into a
 * suspension. Amplitudes come from SoundWaveformDAO when a non-empty list is cached. If not,
 * Amplituda computes them and they are stored for later calls.
 */
package app.sound

import android.content.Context
import android.net.Uri
import usecase.FlowUseCase
import app.db.insert.SoundWaveformDAO
import app.prefs2.AuthLocalRepo
import app.crashlytics.CrashReporter
import app.util.toErrorMessage
import io.ixteto.data.repo.video.VideoSoundRepository
import io.ixteto.core.data.entity.SoundWaveformEntity
import io.ixteto.th.R
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import linc.com.amplituda.Amplituda
import linc.com.amplituda.exceptions.AmplitudaException

class GenerateSoundWaveformUseCase(
    private val context: Context,
    private val veRepo: VideoSoundRepository,
    private val authLocalRepo: AuthLocalRepo,
    private val soundWaveformDAO: SoundWaveformDAO
) : FlowUseCase<WaveformParams, WaveformResult2>() {

    override suspend fun execute(collector: FlowCollector<WaveformResult2>, params: WaveformParams): Unit = with(collector) {
        // A missing or unreadable file falls through to the download branch below, not to an
        // error.
        val soundUri = LocalSoundFiles.K(params.soundId, context).takeIf {
            it.exists() && it.canRead()
        }?.let {
            Uri.fromFile(it)
        } ?: let {
            // A null body from the repository becomes a Throwable carrying the localized error_09
            // text, so nothing is saved and no waveform is built.
            val responseBody = veRepo.downloadMusic(
                url = params.mp3Url, cookie = authLocalRepo.getCookie()
            ) ?: throw Throwable(
                context.getString(R.string.error_09).toErrorMessage("Sound not valid")
            )

            // Waits for LocalSoundFiles.h0 to report either the saved file's URI or a failure.
            suspendCoroutine<Uri> {
                LocalSoundFiles.h0(
                    context,
                    params.soundId,
                    responseBody,
                    { t: Throwable ->
                        it.resumeWithException(t)
                    },
                    { uri: Uri ->
                        it.resume(uri)
                    })
            }
        }
        val waveform =
            soundWaveformDAO.getWaveform(params.soundId)?.waveform?.takeIf { it.isNotEmpty() } ?: run {
                val waveform = suspendCancellableCoroutine<List<Int>> { continuation ->
                    val onErrorReference = Ref.ObjectRef<AmplitudaException>()
                    // Amplituda reads the file that LocalSoundFiles.K returns, not soundUri, and
                    // reports errors to the listener rather than throwing.
                    val amplitudaResult =
                        Amplituda(context).processAudio(LocalSoundFiles.K(params.soundId, context))
                            .get(AmplitudaErrorCapture(onErrorReference))
                    val amplitudes = amplitudaResult.amplitudesAsList()
                    // Null or empty amplitudes mean failure: the captured AmplitudaException is
                    // reported and rethrown if present, otherwise a generic "Unknown error!"
                    // Throwable.
                    if (!amplitudes.isNullOrEmpty()) {
                        continuation.resume(amplitudes)
                    } else {
                        onErrorReference.element?.let {
                            CrashReporter.recordError("SoundGenerateIssue", it)
                            continuation.resumeWithException(it)
                        } ?: run {
                            CrashReporter.recordMessage("SoundGenerateIssue", "Unknown error!")
                            continuation.resumeWithException(Throwable("Unknown error!"))
                        }
                    }
                }
                // Caching the result means the next call with this soundId skips Amplituda
                // processing.
                soundWaveformDAO.insertWaveform(
                    SoundWaveformEntity(
                        params.soundId, waveform
                    )
                )
                waveform
            }


        // Exactly one result is emitted, and only after both the URI and the waveform resolved.
        emit(WaveformResult2(soundUri, waveform))
    }
}

/*
 * Turns ExportParams into an export task and starts it, then reports whether the clips carry their
 * own audio. execute first resolves a music Uri, using a readable local copy of the sound or else
 * waiting for the waveform use case to store one. That Uri, if any, becomes a single playback
 * music effect for the whole video. Each clip is then probed for an audio track, a cover frame is
 * saved from the first clip, and the task goes to the export flow manager before the audio flag is
 * emitted.
 */
package app.effects

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelUuid
import usecase.FlowUseCase
import app.crashlytics.CrashReporter
import app.inbox2.PlaybackMusicEffect
import app.media.BitmapFiles
import app.sound.GenerateSoundWaveformUseCase
import app.sound.WaveformParams
import app.sound.WaveformResult2 as WaveformResult
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.export.data.ExportTaskParams
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import editor.trimmer.FrameHolder
import io.ixteto.core.data.model.isNotValid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.sound.LocalSoundFiles

/**
 * variable supplies the fallback cover frame when no frame can be read from a clip.
 */
class VideoExporter(
    private val context: Context,
    private val variable: FrameHolder,
    private val saveSoundToLocal: GenerateSoundWaveformUseCase,
) : FlowUseCase<ExportParams, SoundPresenceResult>() {

    /** Starts the export that [params] describe; emits whether any clip has its own sound. */
    fun export(params: ExportParams) = invoke(params)

    /**
     * Emits exactly one SoundPresenceResult, and only after startExport has returned; a failure of
     * the sound fetch is rethrown here, and then nothing is exported.
     */
    override suspend fun execute(
        collector: FlowCollector<SoundPresenceResult>,
        params: ExportParams,
    ) {
        // Stays null when the sound is not valid, so no music effect is built.
        var audioUri: Uri? = null
        val localFile = LocalSoundFiles.K(params.sound.id, context)
        // isNotValid().not() reads as: the sound is valid.
        if (params.sound.isNotValid().not()) {
            audioUri = if (localFile.exists() && localFile.canRead()) {
                Uri.fromFile(localFile)
            } else {
                // No readable local copy: fetch the sound and wait for the stored result
                val result = suspendCancellableCoroutine<WaveformResult> { continuation ->
                    val job = CoroutineScope(Dispatchers.IO).launch {
                        // The job runs in its own scope, outside this coroutine's structure, so
                        // cancellation has to be linked by hand below.
                        saveSoundToLocal.invoke(
                            WaveformParams(
                                soundId = params.sound.id,
                                mp3Url = params.sound.mp3Url
                            )
                        )
                            .onStart { }
                            .catch { continuation.resumeWithException(it) }
                            .onEach { }
                            .collect { result: WaveformResult -> continuation.resume(result) }
                    }
                    // Without this, cancelling the export would leave the fetch job running.
                    continuation.invokeOnCancellation { job.cancel() }
                }
                result.soundUri
            }
        }

        // A non-null Uri yields one music effect with a fresh random id, the sound's trimIn, the
        // video duration and the sound volume; a null Uri yields an empty list, so the export
        // carries no music.
        val playbackMusicEffects = audioUri?.let {
            listOf(
                PlaybackMusicEffect(
                    ParcelUuid(UUID.randomUUID()),
                    it,
                    0L,
                    params.sound.trimIn,
                    params.videoDuration,
                    params.videoDuration,
                    params.soundVolume,
                    it,
                    null
                )
            )
        }.orEmpty()

        // True when any clip of the playlist carries its own audio track
        val needRenderAudio = suspendCancellableCoroutine<Boolean> { continuation ->
            var renderAudio = false
            // One retriever serves every clip and is released once after the loop.
            val mmr = MediaMetadataRetriever()
            for (playListItem in params.playlist) {
                try {
                    mmr.setDataSource(context, playListItem.sourceUri)
                    val hasVideoAudio =
                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
                    // The scan stops at the first clip whose metadata reports "yes"; with three
                    // clips where the second has audio, only two are opened and the result is
                    // true.
                    if (hasVideoAudio == "yes") {
                        renderAudio = true
                        break
                    }
                } catch (e: Exception) {
                    // renderAudio can only be false here, since a true value ends the loop, so a
                    // clip that cannot be opened just counts as silent.
                    renderAudio = false
                }
            }
            mmr.release()
            continuation.resume(renderAudio)
        }

        // first() throws on an empty playlist, so callers must pass at least one clip; the output
        // resolution is fixed at HD.
        val exportTaskParams = ExportTaskParams(
            VideoRangeList(params.playlist),
            Effects(params.visualEffects, params.speedEffects),
            playbackMusicEffects,
            params.videoVolume,
            getCoverVideoImageUri(params.playlist.first()),
            params.coverFrameSize,
            params.aspectRatio,
            VideoResolution.Exact.HD,
        )
        params.exportFlowManager.startExport(exportTaskParams)
        collector.emit(SoundPresenceResult(needRenderAudio))
    }

    // Stores the frame at the clip's start position as the cover image, falling back to the default frame
    private suspend fun getCoverVideoImageUri(range: VideoRecordRange): Uri =
        suspendCancellableCoroutine { continuation ->
            val retriever = MediaMetadataRetriever()
            val frameAtTime: Bitmap = try {
                retriever.setDataSource(context, range.sourceUri)
                // playFromMs is turned into microseconds as getFrameAtTime expects, so 1500 ms
                // becomes 1500000; OPTION_CLOSEST asks for that exact frame rather than a nearby
                // key frame.
                retriever.getFrameAtTime(range.playFromMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST)
                    ?: variable.defaultFrame
            } catch (e: Exception) {
                // Read failures are logged, not thrown, so the export still gets a cover.
                CrashReporter.log("VExportIssue", "getCoverVideoImageUri: $e")
                variable.defaultFrame
            }
            // Released on both paths before the chosen bitmap is written to a file whose Uri
            // becomes the cover.
            retriever.release()
            continuation.resume(Uri.fromFile(BitmapFiles.save(context, frameAtTime)))
        }
}

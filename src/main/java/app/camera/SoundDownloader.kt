/*
 * Requests a sound's waveform data by its id and mp3 URL, then passes each result to the view
 * model together with the sound.
 */
package app.camera

import app.sound.WaveformParams as SoundDownloadRequest
import app.sound.WaveformResult2
import kotlinx.coroutines.flow.FlowCollector
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Downloads sound data and initializes related state.
 */
suspend fun SoundDownloader(viewModel: CameraViewModel, sound: Sound) {
    // ReleaseCameraSuspend runs before the first result, the completion hook runs on success,
    // failure or cancellation, and catch swallows upstream errors so collection ends quietly.
    viewModel.soundLoader.invoke(SoundDownloadRequest(sound.id, sound.mp3Url))
        .onStart(app.camera.ReleaseCameraSuspend(viewModel, null) as suspend FlowCollector<WaveformResult2>.() -> Unit)
        .onCompletion { viewModel.onSoundDownloadFinished() }
        .catch { }
        .collect { viewModel.onSoundDownloaded(sound, it) }
}

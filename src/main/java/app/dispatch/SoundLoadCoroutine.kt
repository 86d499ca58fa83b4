/*
 * Asks generateMusicWaveform for a result for the sound. Each data result is stored as the
 * streaming source, and the sound then plays with that result as its mp3 URL.
 */
package app.dispatch

import app.sound.SoundRequest
import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal suspend fun soundLoadCoroutine(
    viewModel: MusicControllerViewModel,
    sound: Sound,
    position: Int,
    sortBy: AnalyticSoundScreen
) {
    viewModel.generateMusicWaveform(
        SoundRequest(
            soundId = sound.id,
            soundUrl = sound.mp3Url
        )
    ).onStart {
        viewModel.loadingState.ready()
    }
        .onEach {
            when (it) {
                is Resource.Data -> {
                    viewModel.streamingSource = it.data
                }
                else -> {
                    viewModel.streamingSource = null
                    viewModel.loadingState.ready()
                }
            }
        }
        .catch {
            viewModel.playSoundState.clear()
            viewModel.loadingState.pause()
        }
        .collect {
            // Only data results play. onEach has already stored the same value.
            if (it is Resource.Data) {
                viewModel.playSound(
                    sound.copy(mp3Url = it.data),
                    position,
                    sortBy
                )
            }
        }
}

package app.dispatch

import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal suspend fun soundPlaybackCoroutine(
    viewModel: MusicControllerViewModel,
    sound: Sound,
    position: Int,
    sortBy: AnalyticSoundScreen
) {
    viewModel.addToIxdeRenUseCase(sound).onStart { }
        .onEach {
            when (it) {
                is Resource.Data -> {
                    // The data is kept on the view model before playSound uses it in collect.
                    viewModel.source = it.data
                }
                else -> {}
            }
        }
        .catch { }
        .collect {
            if (it is Resource.Data) viewModel.playSound(sound.copy(mp3Url = it.data), position, sortBy)
        }
}

package app.dispatch

import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

@Suppress("UNCHECKED_CAST")
internal suspend fun soundPlaybackCoroutine(
    viewModel: MusicControllerViewModel,
    sound: Sound,
    position: Int,
    sortBy: AnalyticSoundScreen
) {
    // The sound picked from a search goes into the search history, then its detail screen opens.
    viewModel.addToIxdeRenUseCase(sound).onStart { }
        .catch(SoundErrorHandler(null, viewModel, 1) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
        .collect {
            viewModel.playSound(sound, position, sortBy)
        }
}

/** The step as SoundListCollector launches it in the view model's scope. */
class SoundPlaybackCoroutine(
    private val viewModel: MusicControllerViewModel,
    private val sound: Sound,
    private val position: Int,
    private val sortBy: AnalyticSoundScreen,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = soundPlaybackCoroutine(viewModel, sound, position, sortBy)
}

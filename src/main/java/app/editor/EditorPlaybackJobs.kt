package app.editor

import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.isValid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * The editor's player jobs that the playlist's completion (MaintenanceDispatcherLambda case 19)
 * starts again: the video volume goes to the player, and a change of the music volume or of the
 * selected sound makes the music effect anew.
 */
class ViewModelFlowJob(
    private val viewModel: EditorMainViewModel,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.videoVolume.collect(TimelineCollector(viewModel, 5))
    }
}

class ViewModelStateJob(
    private val viewModel: EditorMainViewModel,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.musicVolume.collect(TimelineCollector(viewModel, 6))
    }
}

class SoundFlowJob(
    private val viewModel: EditorMainViewModel,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedSound.collect { sound: Sound ->
            if (sound.isValid()) SoundFlowCollector(viewModel)(scope)
        }
    }
}

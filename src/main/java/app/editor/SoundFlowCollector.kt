package app.editor

import app.pages.ErrorDispatchHandler
import app.search.browser.ErrorLogLambda
import app.sound.SoundParams
import com.fenriro.sdk.ve.effects.music.MusicEffect
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SoundFlowCollector(
    private val viewModel: EditorMainViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form the timeline's volume change launches it in. */
    constructor(viewModel: EditorMainViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Casts the current selected sound to Sound, which throws if none is selected, and uses
        // the current music volume as a Float.
        val effects = viewModel.createMusicEffects
            .invoke(
                SoundParams(
                    (viewModel.selectedSound.value as Sound),
                    viewModel.musicVolume.value.toFloat()
                )
            )
        // Wrap the effect flow in its operator stages before collecting
        effects
            .onStart { }
            .catch { logging.CrashReporter.log("VEditorIssue", "createMusicEffects failed: " + it.message) }
            .onCompletion { }
            .collect(TimelineCollector(viewModel, 4))
    }
}

/** A sound picked for the video: its music effect, made by [SoundFlowCollector] and stored, goes to the player ([SetMusicEffectsAction]). */
class SoundEffectsLoader(
    private val viewModel: EditorMainViewModel,
    private val sounds: List<MusicEffect>,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SetMusicEffectsAction(viewModel, sounds, null).invokeSuspend(Unit)
    }
}

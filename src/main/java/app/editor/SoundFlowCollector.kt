package app.editor

import app.pages.ErrorDispatchHandler
import app.search.browser.ErrorLogLambda
import app.sound.SoundRequest
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.CoroutineScope
import oz.t_2
import oz.v_2
import oz.x_2

class SoundFlowCollector(
    private val viewModel: EditorMainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Casts the current selected sound to Sound, which throws if none is selected, and uses
        // the current music volume as a Float.
        val effects = viewModel.createMusicEffects
            .p(
                SoundRequest(
                    (viewModel.selectedSound.value as Sound),
                    viewModel.musicVolume.value.toFloat()
                )
            )
        // Wrap the effect flow in its operator stages before collecting
        t_2(
            x_2(
                v_2(SoundFlowLambda(2, null), effects),
                ErrorLogLambda(25, null)
            ),
            ErrorDispatchHandler(27, null)
        )
            .collect(TimelineCollector(viewModel, 4))
    }
}

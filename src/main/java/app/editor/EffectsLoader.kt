package app.editor

import flowsteps.FlowStep
import kotlinx.coroutines.CoroutineScope
import app.editor.timeline.EditorParams

class EffectsLoader(
    private val viewModel: EditorMainViewModel,
    private val timelines: List<*>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Failures go to the crash reporter with classId 1, so they are reported as preview errors,
     * not apply errors.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val effectsFlow = viewModel.effectsUseCase.p(
            EditorParams(
                viewModel.currentVideos(),
                timelines
            )
        )

        val safeFlow = oz.x_2(
            oz.v_2(EffectsStartAction(2, null), effectsFlow),
            CrashReporter(viewModel, timelines, 1)
        )

        val finalFlow = oz.t_2(
            safeFlow,
            FlowStep(28, null)
        )

        // Collector id 7 merges the loaded text effects with the kept and extra effects.
        finalFlow.collect(
            TimelineCollector(viewModel, 7)
        )
    }
}

/*
 * Asks the effects use case for effects for the current videos and the given timelines. It
 * collects each emitted list with timeline collector mode 7, which merges it into the view model's
 * effects. Failures go to the crash reporter in its non-zero mode, so they are logged without
 * hiding progress.
 */
package app.editor

import editor.effect.list.TimelineData
import kotlinx.coroutines.CoroutineScope
import app.editor.timeline.EditorParams
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class EffectsLoader(
    private val viewModel: EditorMainViewModel,
    private val timelines: List<TimelineData>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val effectsFlow = viewModel.effectsUseCase.invoke(
            EditorParams(
                viewModel.currentVideos(),
                timelines
            )
        )

        val safeFlow = effectsFlow
            .onStart { }
            .catch(CrashReporter(viewModel, timelines, 1))

        val finalFlow = safeFlow.onCompletion { }

        finalFlow.collect(
            TimelineCollector(viewModel, 7)
        )
    }
}

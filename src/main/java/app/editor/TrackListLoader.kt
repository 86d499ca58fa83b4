/*
 * Creates effects for the given clips against the current timeline through createMultipleEffect,
 * and passes each emission to a TimelineCollector with code 1.
 */
package app.editor

import app.editor.timeline.EditorParams as DeleteFollowParams
import editor.effect.list.TimelineData
import app.pages.ErrorDispatchHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class TrackListLoader(
    private val viewModel: EditorMainViewModel,
    private val clips: List<TimelineData>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.createMultipleEffect.invoke(
            DeleteFollowParams(viewModel.getTimeline(), clips)
        )

        // Upstream failures are handed to a CrashReporter built with the view model, the clips and
        // code 0.
        flow.onStart { }
            .catch(CrashReporter(viewModel, clips, 0))
            .onCompletion { }
            .collect(TimelineCollector(viewModel, 1))
    }
}

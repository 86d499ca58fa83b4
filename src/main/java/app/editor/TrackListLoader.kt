package app.editor

import app.editor.timeline.DeleteFollowParams
import app.pages.ErrorDispatchHandler
import kotlinx.coroutines.CoroutineScope

internal class TrackListLoader(
    private val viewModel: EditorMainViewModel,
    private val clips: List<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The timeline is read when this runs, not when the loader is built, and is paired with
        // the clips given.
        val flow = viewModel.createMultipleEffect.p(
            DeleteFollowParams(viewModel.getTimeline(), clips)
        )

        oz.v_2(TrackListStartAction(2, null), flow)
            .let { oz.x_2(it, TrackListLoaderHelper(null, viewModel, clips, 0)) }
            .let { oz.t_2(it, ErrorDispatchHandler(25, null)) }
            .collect(TimelineCollector(viewModel, 1))
    }
}

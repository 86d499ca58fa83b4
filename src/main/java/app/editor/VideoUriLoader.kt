/*
 * Loads filter adapter data for the first clip in the timeline by wrapping its URI in a VideoParam
 * for filterAdapterData. Each emission goes to a TimelineCollector with code 2, and upstream
 * errors are logged under VEditorIssue.
 */
package app.editor

import android.net.Uri
import io.ixteto.lib.model.VideoInfo
import app.images.flow.VideoParam
import app.pages.ErrorDispatchHandler
import app.search.browser.ErrorLogLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class VideoUriLoader(
    private val viewModel: EditorMainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val h = viewModel.filterAdapterData
        // An empty timeline, or a first clip without a URI, returns before any flow starts.
        val info: VideoInfo = viewModel.getTimeline().firstOrNull() ?: return
        val src: Uri = info.uri ?: return
        val flow = h.invoke(VideoParam(src))

        flow.onStart { }
            .catch { logging.CrashReporter.log("VEditorIssue", "createFilterDataAdapter: " + it.message) }
            .onCompletion { }
            .collect(TimelineCollector(viewModel, 2))
    }
}

/*
 * Runs the previewSingleFilter flow for the given path and passes each value to a
 * TimelineCollector built with code 8.
 */
package app.editor

import app.search.browser.ErrorLogLambda
import app.pages.ErrorDispatchHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

internal class ClipLoadCollector(
    private val viewModel: EditorMainViewModel,
    private val path: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.previewSingleFilter.invoke(path)

        // catch handles only upstream exceptions and does not rethrow, so a failed preview is
        // logged with its message and collection then ends normally.
        flow.onStart { }
            .catch { logging.CrashReporter.log("VEditorIssue", "previewSingleFilter: " + it.message) }
            .onCompletion { }
            .collect(TimelineCollector(viewModel, 8))
    }
}

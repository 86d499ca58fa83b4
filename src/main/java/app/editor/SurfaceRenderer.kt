/*
 * Renders the preview onto the view model's surface at the size derived from the current video
 * ratio, and passes each emission to a TimelineCollector with code 3. Upstream errors go to
 * ErrorHandlerReference with code 1, and onReady runs from onCompletion, which fires after both
 * normal and failed completion.
 */
package app.editor

import android.view.SurfaceHolder
import app.inbox2.calculateSize
import preview.render.Params as SurfaceParams
import app.editor.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class SurfaceRenderer(
    private val viewModel: EditorMainViewModel,
    private val clips: List<android.view.View>,
    private val onReady: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val h = viewModel.previewRenderer
        // Without a surface holder, nothing renders and onReady is never called.
        val holder: SurfaceHolder = viewModel.surfaceHolder ?: return

        val width = viewModel.videoRatio.calculateSize().width
        val height = viewModel.videoRatio.calculateSize().height
        val flow = h.invoke(
            SurfaceParams(holder, clips, width, height)
        )

        flow.onStart { }
            .catch { ErrorHandlerReference(viewModel, 1).invoke(it) }
            .onCompletion { DelegatingFunction(onReady, 0).invoke() }
            .collect(TimelineCollector(viewModel, 3))
    }
}

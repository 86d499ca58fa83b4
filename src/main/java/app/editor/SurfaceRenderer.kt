package app.editor

import android.view.SurfaceHolder
import app.media.calculateSize
import preview.render.SurfaceParams
import app.editor.CrashReporter
import app.tasks.CompletionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class SurfaceRenderer(
    private val viewModel: EditorMainViewModel,
    private val clips: List<*>,
    private val onReady: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val h = viewModel.previewRenderer
        // Without a surface holder nothing renders and onReady is never called.
        val holder: SurfaceHolder = viewModel.surfaceHolder ?: return

        // Width and height both come from videoRatio as it stands at this moment.
        val width = calculateSize(viewModel.videoRatio).width
        val height = calculateSize(viewModel.videoRatio).height
        val flow = h.p(
            SurfaceParams(holder, clips, width, height)
        )

        flow.onStart(SurfaceStartAction(2, null))
            .catch(CrashReporter(ErrorHandlerReference(viewModel, 1), null, 16))
            .onCompletion(CompletionCallback(DelegatingFunction(onReady, 0), null, 1))
            .collect(TimelineCollector(viewModel, 3))
    }
}

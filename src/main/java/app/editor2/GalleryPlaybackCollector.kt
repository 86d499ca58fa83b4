/*
 * Builds playback parameters from the editor's current videos, player and gallery validator, runs
 * them through the editor's video adder and collects the resulting flow. Start, error and
 * completion steps are attached before collection, and the completion step is handed onFrame.
 */
package app.editor2

import kotlinx.coroutines.flow.onStart
import app.playback.VideoPlaybackParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class GalleryPlaybackCollector(
    private val editor: EditorViewModel,
    private val onFrame: () -> Unit,
) {
    suspend fun collect() {
        val videos = editor.getVideos()
        val player = editor.player
        val galleryValidator = editor.galleryValidator
        val params = VideoPlaybackParams(player, galleryValidator, videos)
        val flow = editor.videoAdder.invoke(params)
        // chain the flow operators and collect the result
        val started = flow.onStart(GalleryFlowStep(2, null))
        // catch sits after onStart, so it also handles exceptions raised by the start step and not
        // only those from the video adder's flow.
        val handled = started.catch(EditorFlowStep(null, editor, 1))
        val completed = handled.onCompletion(EditorFlowStep(null, editor, onFrame, 2))
        completed.collect(FlowValueCollector(8))
    }
}

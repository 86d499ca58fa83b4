/*
 * Decides whether the selected clip's selection stays shown after a scroll. It sums the durations
 * of the clips before it to get its start time, then widens its span on each side by the selection
 * bar width converted to milliseconds. A pending forceSelection shows the selection anyway and is
 * then cleared.
 */
package app.editor2

import kotlinx.coroutines.CoroutineScope

class SelectionScrollCoroutine(private val viewModel: EditorViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When no selected clip is found, it returns without showing or hiding anything.
        val videoInfo = viewModel.videoList().firstOrNull { it.id == viewModel.selectedVideoId() }
            ?: return
        val index = viewModel.videoList().indexOf(videoInfo)
        if (index < 0) return
        // start of the selected video: total duration of the videos before it
        var startPosition = 0L
        for (info in viewModel.videoList().take(index)) {
            startPosition += info.duration()
        }
        // selected range widened by the selection bar on both sides
        val startX =
            startPosition - (viewModel.msPerPixel() * viewModel.selectionBarWidth).toInt()
        val endX = startPosition + videoInfo.duration() + (viewModel.msPerPixel() * viewModel.selectionBarWidth).toInt()
        val scrollTo = (viewModel.msPerPixel() * viewModel.scrollX).toLong()
        // Example: at 10 ms per pixel with a 20 px bar, a 3000 ms clip starting at 5000 ms spans
        // 4800 to 8200, so a scroll time of 8100 keeps the selection shown.
        if (scrollTo in startX..endX || viewModel.forceSelection) {
            val id = viewModel.selectedVideoId() ?: return
            viewModel.showSelection(id)
            viewModel.forceSelection = false
        } else {
            viewModel.hideSelection()
        }
    }
}

/*
 * Applies each emitted position to the timeline. While playback is on, it also scrolls the segment
 * scroll view to follow that position. After every value it refreshes the dialog's duration text.
 */
package app.editor2

import io.ixteto.lib.trimming.SegmentScrollView
import kotlinx.coroutines.flow.FlowCollector

internal class PositionUpdater(
    private val position: Int,
    private val fragment: TrimmingDialog,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val position = value
        val binding = fragment.requireBinding()
        val timelineView = binding.timelineView
        timelineView.setCurrentPosition(position)
        val isPlaying = fragment.getViewModel().playing.state.value
        if (isPlaying) {
            // The pixel offset is the position multiplied by getMsPerPixel() and truncated toward
            // zero. For example, a factor of 0.1 and position 5005 give scrollX 500.
            val scrollX = (fragment.getViewModel().getMsPerPixel() * position).toInt()
            val scrollView: SegmentScrollView = binding.scrollView
            // lastScrollTime is stamped just before scrollX changes, so it marks this programmatic
            // scroll.
            scrollView.lastScrollTime = System.currentTimeMillis()
            scrollView.scrollX = scrollX
        }
        fragment.updateDurationText()
    }
}

/*
 * Pushes every frame duration emitted by the collected flow into the dialog's timeline view,
 * making one setFrameDuration call per value with no filtering.
 */
package app.editor2

import kotlinx.coroutines.flow.FlowCollector

internal class FrameDurationUpdater(
    private val duration: Long,
    private val fragment: TrimmingDialog,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val duration = value
        val binding = fragment.requireBinding()
        val timelineView = binding.timelineView
        timelineView.setFrameDuration(duration)
    }
}

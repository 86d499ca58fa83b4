/*
 * Runs when a segment drag settles. If a drag direction is set, it finds the selected segment's
 * dragged edge on the timeline, stores that time as pendingRangeDurationMs and launches playback
 * collection whose completion seeks there. Without a direction, it restarts the range job with a
 * SelectionScrollCoroutine. Both paths clear the drag direction at the end.
 */
package app.editor2

import io.ixteto.ui.ve.editor.trim.model.DragDirection
import app.util2.launchInScopeFirst
import app.util2.launchInScopeSecond

internal class SegmentRangeUpdater(
    private val editor: EditorViewModel,
) {
    suspend fun update() {
        val direction = editor.dragDirection.value

        if (direction != null) {
            val currentSegment =
                editor.getVideos().find { it.id == editor.getSelectedSegmentId() }

            if (currentSegment != null) {
                val index = editor.getVideos().indexOf(currentSegment)

                // The start offset is the sum of the durations of all segments before the selected
                // one. For example, durations 3000 and 2000 with selected index 2 give 5000.
                val startPositionMs = editor.getVideos()
                    .take(index)
                    .fold(0L) { acc, video -> acc + video.durationMs() }

                val endPositionMs = startPositionMs + currentSegment.durationMs()

                val isFirst = index == 0
                val isLast = index == editor.getVideos().size - 1
                val singleSegment = editor.getVideos().size == 1

                // The gap is left out at the outer edges: the first segment has no leading gap,
                // the last has no trailing gap, and a lone segment has neither.
                val hasLeadingGap = if (singleSegment) false else !isFirst
                val hasTrailingGap = if (singleSegment) false else !isLast

                val gapStart = if (hasLeadingGap) editor.getSegmentGap() else 0
                val gapEnd = if (hasTrailingGap) editor.getSegmentGap() else 0

                // START seeks just inside the segment's start and any other direction just inside
                // its end. For example, a middle segment from 5000 to 8000 with gap 100 gives 5100
                // for START and 7900 otherwise.
                val seekPosition = when (editor.dragDirection.value) {
                    DragDirection.START -> startPositionMs + gapStart
                    else -> endPositionMs - gapEnd
                }

                editor.pendingRangeDurationMs = seekPosition

                val coroutine = GalleryPlaybackCollector(
                    editor = editor,
                    onFrame = SeekLambda(editor = editor, position = seekPosition)
                )
                editor.launchInScopeFirst(coroutine)
            }
        } else {
            // The previous range job is cancelled before the new one is stored, so only one
            // selection scroll job is tracked.
            editor.rangeJob?.cancel()
            val coroutine = SelectionScrollCoroutine(editor)
            editor.rangeJob = editor.launchInScopeSecond(coroutine)
        }

        // This runs in both branches, including when no segment matches the selected id.
        editor.dragDirection.value = null
    }
}

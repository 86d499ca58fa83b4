/*
 * Finds the clip whose span on the joined timeline holds the position. If the player lies outside
 * that clip, it seeks toward the clip's nearer edge. It then loads that clip's frame, or refreshes
 * the current frame.
 */
package app.editor2

import kotlin.math.abs

private suspend fun EditorViewModel.SegmentSeekJob(position: Int) {
    var uri: String? = null

    for ((index, info) in videoInfos().withIndex()) {
        // A clip's start is the sum of the durations before it; for example, durations 3000 and
        // 5000 give the second clip the span 3000 until 8000.
        val start = videoInfos().take(index).fold(0L) { acc, v -> acc + v.duration }
        val end = start + info.duration

        if (position.toLong() in start until end) {
            if (currentPosition() < start || currentPosition() > end) {
                seeking = true
                val left = abs(currentPosition() - start)
                val right = abs(currentPosition() - end)

                if (left < right) {
                    seekToMillis(start.toInt() + (durationMs() * zoomRatio.value.toFloat()).toInt())
                } else {
                    seekToMillis(end.toInt() - windowOffset() - (durationMs() * zoomRatio.value.toFloat()).toInt())
                }
            }
            uri = info.path
            break
        }
    }

    if (currentFrame() != uri && uri != null) {
        loadFrameAt(uri)
    } else {
        refreshFrame()
    }
}

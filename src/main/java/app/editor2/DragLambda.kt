/*
 * Maps a clip to a copy with one edge shifted by scaleFactor() times factor. Mode 0 moves the end
 * time, and any other mode moves the start time. The shift is kept only when isRangeValid accepts
 * the new range. Otherwise the clip comes back unchanged.
 */
package app.editor2

import io.ixteto.lib.model.VideoInfo

class DragLambda(
    private val factor: Int,
    private val editor: EditorViewModel,
    private val mode: Int
) : (VideoInfo) -> VideoInfo {

    override fun invoke(clip: VideoInfo): VideoInfo {
        when (mode) {
            0 -> {
                // Example: endTime 5000, scaleFactor 10 and factor 20 give a new end of 4800. A
                // negative factor moves the end later.
                val newStartTimeComputed =
                    clip.endTime - (editor.scaleFactor() * factor)
                val newStartTime = newStartTimeComputed.toLong()
                return if (editor.isRangeValid(
                        clip,
                        clip.startTime,
                        newStartTime
                    )
                )
                    clip.copy(
                        endTime = newStartTime
                    )
                else clip
            }

            else -> {
                val newStartTimeComputed =
                    clip.startTime - (editor.scaleFactor() * factor)
                val newStartTime = newStartTimeComputed.toLong()
                return if (editor.isRangeValid(
                        clip,
                        newStartTime,
                        clip.endTime
                    )
                )
                    clip.copy(
                        startTime = newStartTime
                    )
                else clip
            }
        }
    }

}

/*
 * Changes the output aspect ratio. It submits a ChangeRatio2 request at the current position,
 * stores the ratio on the editor, then resizes the player to the size computed for that ratio.
 */
package app.editor2

import io.ixteto.data.model.VideoRatio
import app.editor.events.ChangeRatio2

internal class VideoRatioApplier(
    private val editor: EditorViewModel,
    private val aspectRatio: VideoRatio,
) {
    suspend fun apply() {
        val action1 = ChangeRatio2(editor.getPosition())
        editor.submitRequest(action1)

        editor.aspectRatio = aspectRatio
        val size = calculateSize(
            videoRatio = aspectRatio
        )
        editor.player.setVideoSize(size)
    }
}

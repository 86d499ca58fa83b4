/*
 * Routes one player callback to view-model work, picked by the id fixed at construction.
 * EditorViewModel builds one instance each for ids 0, 1, 3 and 2, so id 3 is the one that reaches
 * the screenshot branch. A null or wrong-typed value makes the branch's cast throw.
 */
package app.editor2

import android.graphics.Bitmap
import com.fenriro.sdk.playback.PlayerState
import app.editor.events.EditorEvent
import app.util2.launchInScopeFirst
import app.util2.launchInScopeSecond
import app.viewmodel.showError

// Handles the player callbacks: 0 error, 1 player state, 2 video position, else screenshot
class TimelineCallback(private val receiver: EditorViewModel, private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> receiver.showError(value as Throwable)
            1 -> {
                val state = value as PlayerState
                receiver.launchInScopeSecond(PlayerStateJob(state, receiver))
            }

            2 -> {
                val position = (value as Number).toInt()
                receiver.launchInScopeFirst(PositionEmitter(receiver, position))
            }

            else -> {
                val bitmap = value as Bitmap
                if (receiver.isScreenshotRequested) {
                    receiver.sendEffect(EditorEvent.ScreenshotTaken(bitmap))
                }
                // This flag is cleared even when no screenshot was requested. As a result, each
                // request yields at most one ScreenshotTaken effect, and frames that arrive
                // unrequested are dropped.
                receiver.isScreenshotRequested = false
            }
        }
    }
}

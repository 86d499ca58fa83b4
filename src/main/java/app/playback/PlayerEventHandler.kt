/*
 * Holds the no-op lambdas that PlayerCallbacks uses as defaults, one per event type, so events
 * with no handler set are silently ignored.
 */
package app.playback

import android.graphics.Bitmap
import com.fenriro.sdk.core.gl.GlViewport
import com.fenriro.sdk.playback.PlaybackError
import com.fenriro.sdk.playback.PlayerState

internal object PlayerEventHandler {
    val PLAY_STATE_HANDLER: (PlayerState) -> Unit = {}
    val BITMAP_HANDLER: (Bitmap) -> Unit = {}
    val PLAYBACK_ERROR_HANDLER: (PlaybackError) -> Unit = {}
    val POSITION_HANDLER: (Int) -> Unit = {}
    val VIEWPORT_HANDLER: (GlViewport) -> Unit = {}
}

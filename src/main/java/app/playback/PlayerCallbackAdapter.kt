/*
 * Bridges the player's callback interface to a PlayerCallbacks holder. Each overridden event calls
 * the matching lambda with the same argument, so callers supply plain functions instead of
 * implementing the interface.
 */
package app.playback

import android.graphics.Bitmap
import com.fenriro.sdk.core.gl.GlViewport
import com.fenriro.sdk.playback.PlaybackError
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.playback.VideoPlayer

internal class PlayerCallbackAdapter(private val callbacks: PlayerCallbacks) : VideoPlayer.Callback {
    override fun onPlayStateChanged(state: PlayerState) {
        callbacks.onPlayStateChanged(state)
    }

    /**
     * The durations list is dropped, so the receiver only learns that the ranges changed.
     */
    override fun onRangeDurationsMsUpdated(durations: List<LongRange>) {
        callbacks.onRangeDurationsMsUpdated()
    }

    override fun onScreenshotTaken(bitmap: Bitmap) {
        callbacks.onScreenshotTaken(bitmap)
    }

    override fun onVideoPlaybackError(error: PlaybackError) {
        callbacks.onVideoPlaybackError(error)
    }

    override fun onVideoPositionChanged(positionMs: Int) {
        callbacks.onVideoPositionChanged(positionMs)
    }

    override fun onViewportChanged(viewport: GlViewport) {
        callbacks.onViewportChanged(viewport)
    }
}

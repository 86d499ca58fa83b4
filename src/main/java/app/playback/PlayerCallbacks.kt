/*
 * Bundles the lambdas that a prepared player reports to. Only the two prepare outcomes must be
 * given; every other event falls back to a no-op from PlayerEventHandler or EmptyAction.
 * PlayerPrepareTask calls one prepare outcome directly and wraps the rest in PlayerCallbackAdapter
 * for the player.
 */
package app.playback

import android.graphics.Bitmap
import com.fenriro.sdk.core.gl.GlViewport
import com.fenriro.sdk.playback.PlaybackError
import com.fenriro.sdk.playback.PlayerState

/**
 * Being a data class, copy() lets a caller swap a single handler, for example only
 * onVideoPositionChanged, while keeping the others.
 */
data class PlayerCallbacks(
    val onPrepareSuccess: () -> Unit,
    val onPrepareFailed: (Throwable) -> Unit,
    val onPlayStateChanged: (PlayerState) -> Unit = PlayerEventHandler.PLAY_STATE_HANDLER,
    val onScreenshotTaken: (Bitmap) -> Unit = PlayerEventHandler.BITMAP_HANDLER,
    val onVideoPlaybackError: (PlaybackError) -> Unit = PlayerEventHandler.PLAYBACK_ERROR_HANDLER,
    val onVideoPositionChanged: (Int) -> Unit = PlayerEventHandler.POSITION_HANDLER,
    val onViewportChanged: (GlViewport) -> Unit = PlayerEventHandler.VIEWPORT_HANDLER,
    val onRangeDurationsMsUpdated: () -> Unit = EmptyAction.EMPTY
) {
    /**
     * The trimming view model's form: prepare outcome, play state, screenshot, position and the
     * ranges' durations, in that order; playback errors and viewport changes keep their no-ops.
     */
    constructor(
        onPrepareSuccess: () -> Unit,
        onPrepareFailed: (Throwable) -> Unit,
        onPlayStateChanged: (PlayerState) -> Unit,
        onScreenshotTaken: (Bitmap) -> Unit,
        onVideoPositionChanged: (Int) -> Unit,
        onRangeDurationsMsUpdated: () -> Unit
    ) : this(
        onPrepareSuccess, onPrepareFailed, onPlayStateChanged, onScreenshotTaken,
        PlayerEventHandler.PLAYBACK_ERROR_HANDLER, onVideoPositionChanged, PlayerEventHandler.VIEWPORT_HANDLER,
        onRangeDurationsMsUpdated
    )

    /**
     * Replaces the generated text so it starts with Callback rather than the class name, and each
     * lambda prints as its own object.
     */
    override fun toString(): String =
        "Callback(onPrepareSuccess=$onPrepareSuccess, onPrepareFailed=$onPrepareFailed, " +
            "onPlayStateChanged=$onPlayStateChanged, onScreenshotTaken=$onScreenshotTaken, " +
            "onVideoPlaybackError=$onVideoPlaybackError, onVideoPositionChanged=$onVideoPositionChanged, " +
            "onViewportChanged=$onViewportChanged, onRangeDurationsMsUpdated=$onRangeDurationsMsUpdated)"
}

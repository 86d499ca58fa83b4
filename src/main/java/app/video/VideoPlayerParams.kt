package app.video

import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Equality still comes from the data class, including the player view.
 */
data class VideoPlayerParams(
    val isModifyVideo: Boolean,
    val path: String,
    val playerView: StyledPlayerView,
    val playWhenReady: Boolean
) {
    // the repeat mode is always 2 and takes part in the hash and the text form
    override fun hashCode(): Int {
        // Same 31-multiplier scheme as a generated hash, with the fixed repeat mode mixed in as 2.
        var result = if (isModifyVideo) 1 else 0
        result = result * 31 + path.hashCode()
        result = result * 31 + playerView.hashCode()
        result = result * 31 + 2
        result = result * 31 + if (playWhenReady) 1 else 0
        return result
    }

    override fun toString(): String =
        "Params(isModifyVideo=$isModifyVideo, path=$path, playerView=$playerView, repeatMode=2, " +
            "playWhenReady=$playWhenReady)"
}

/*
 * Input to PlaylistLoader: the player that receives the ranges and the videos turned into them,
 * plus a validator.
 */
package app.playback

import com.fenriro.sdk.core.data.MediaDataGalleryValidator
import com.fenriro.sdk.playback.VideoPlayer
import io.ixteto.lib.model.VideoInfo

data class VideoPlaybackParams(
    val player: VideoPlayer,
    val videoValidator: MediaDataGalleryValidator,
    val videos: List<VideoInfo>
) {
    override fun toString(): String =
        "Params(player=$player, videoValidator=$videoValidator, videos=$videos)"
}

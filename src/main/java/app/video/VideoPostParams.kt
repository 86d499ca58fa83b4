/*
 * Bundles what a new video post needs: its text, tagged profiles, thumbnail image, local video
 * file, duration, visibility and reply and save settings, plus an optional sound and hashtags.
 */
package app.video

import android.graphics.Bitmap
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.Sound

data class VideoPostParams(
    val content: String, val friendTags: List<Profile>, val thumbnail: Bitmap,
    val videoPath: String, val videoDuration: Int, val viewType: String,
    val sound: Sound?, val isAllowReply: Boolean, val isAllowSave: Boolean,
    val hashtagNameList: List<String>?,
) {
    /**
     * The thumbnail shows through Bitmap's own toString, not its pixel data.
     */
    override fun toString(): String =
        "Params(content=$content, friendTags=$friendTags, thumbnail=$thumbnail, videoPath=$videoPath, " +
            "videoDuration=$videoDuration, viewType=$viewType, sound=$sound, isAllowReply=$isAllowReply, " +
            "isAllowSave=$isAllowSave, hashtagNameList=$hashtagNameList)"
}

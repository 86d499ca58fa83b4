/*
 * Carries the fields for editing an existing video post, found by feedId. VideoUploadUseCase turns
 * them into an UploadVideoRequest.
 */
package app.video

import io.ixteto.core.data.model.feed.SoundEntity

data class VideoUploadParams2(
    val content: String, val videoRunningTime: Int, val feedId: Int,
    val viewType: String, val sound: SoundEntity?, val isAllowReply: Boolean,
    val isAllowSave: Boolean, val hashtagNameList: List<String>?,
) {
    override fun toString(): String =
        "Params(content=$content, videoRunningTime=$videoRunningTime, feedId=$feedId, viewType=$viewType, " +
            "sound=$sound, isAllowReply=$isAllowReply, isAllowSave=$isAllowSave, hashtagNameList=$hashtagNameList)"
}

/*
 * Maps an upload-URL response to UploadVideo, replacing each null URL with an empty string through
 * orEmpty.
 */
@file:JvmName("UploadVideoResponseKt")

package io.ixteto.core.data.model.response

import io.ixteto.core.data.model.UploadVideo

fun UploadVideoResponse?.toUploadVideo() = if (this != null) {
    UploadVideo(
        thumbnailUploadUrl = thumbnailUploadUrl.orEmpty(),
        videoFeedUploadUrl = feedUploadUrl.orEmpty(),
        soundUploadUrl = soundUploadUrl.orEmpty()
    )
} else {
    // A null response skips field mapping and uses UploadVideo's own default constructor values.
    UploadVideo()
}

/*
 * Groups upload URLs for a thumbnail, video feed and sound, each defaulting to empty.
 */
package io.ixteto.core.data.model

data class UploadVideo(
    val thumbnailUploadUrl: String = "",
    val videoFeedUploadUrl: String = "",
    private val soundUploadUrl: String = "",
)

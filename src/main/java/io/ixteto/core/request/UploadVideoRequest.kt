/*
 * Describes one video upload, optionally linked to a sound.
 */
package io.ixteto.core.request

/**
 * Only id and sound default to null; the nullable name lists must still be passed.
 */
data class UploadVideoRequest(
    val id: Int? = null,
    val type: String,
    val sound: UploadSoundRequest? = null,
    val content: String,
    val viewType: String,
    val isAllowReply: Boolean,
    val isAllowSave: Boolean,
    val videoRunningTime: String,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val hashtagNameList: List<String>?,
    val taldeRioNicknameList:List<String>?
)

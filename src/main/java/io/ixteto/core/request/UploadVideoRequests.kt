package io.ixteto.core.request

/*
 * The two forms in which the upload jobs build an UploadVideoRequest: a new post (the caller's
 * names for the fields) and the change of an existing one (by its feed id).
 */

fun UploadVideoRequest(
    type: String,
    sound: UploadSoundRequest?,
    description: String,
    viewType: String,
    allowReply: Boolean,
    allowDownload: Boolean,
    videoDuration: String,
    width: Int,
    height: Int,
    hashtags: List<String>?,
    tagging: List<String>?,
) = UploadVideoRequest(
    type = type, sound = sound, content = description, viewType = viewType, isAllowReply = allowReply,
    isAllowSave = allowDownload, videoRunningTime = videoDuration, thumbnailWidth = width,
    thumbnailHeight = height, hashtagNameList = hashtags, taldeRioNicknameList = tagging,
)

/** [isEnableAds] is not sent: the request carries no such field. */
fun UploadVideoRequest(
    feedId: Int,
    feedType: String,
    sound: UploadSoundRequest?,
    content: String,
    viewType: String,
    isAllowReply: Boolean,
    isAllowSave: Boolean,
    runningTime: String,
    width: Int,
    height: Int,
    hashTagList: List<String>?,
    isEnableAds: Boolean?,
) = UploadVideoRequest(
    id = feedId, type = feedType, sound = sound, content = content, viewType = viewType,
    isAllowReply = isAllowReply, isAllowSave = isAllowSave, videoRunningTime = runningTime,
    thumbnailWidth = width, thumbnailHeight = height, hashtagNameList = hashTagList, taldeRioNicknameList = null,
)

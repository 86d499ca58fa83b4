package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A celeb-pick candidate: the candidate's feed, with its vote entry and the block state between
 * the viewer and the candidate.
 */
@JsonClass(generateAdapter = true)
data class CandidateResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "viewType") val viewType: String?,
    @Json(name = "content") val content: String?,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String?,
    @Json(name = "smallThumbnailUrl") val smallThumbnailUrl: String?,
    @Json(name = "videoUrl") val videoUrl: String?,
    @Json(name = "videoRunningTime") val videoRunningTime: Int?,
    @Json(name = "readCount") val readCount: Int?,
    @Json(name = "likeCount") val likeCount: Int?,
    @Json(name = "replyCount") val replyCount: Int?,
    @Json(name = "taldeRioCount") val taldeRioCount: Int?,
    @Json(name = "isAllowReply") val isAllowReply: Boolean?,
    @Json(name = "isAllowSave") val isAllowSave: Boolean?,
    @Json(name = "isLike") val isLike: Boolean?,
    @Json(name = "registerDateTime") val registerDateTime: String?,
    @Json(name = "profile") val profileResponse: ProfileResponse?,
    @Json(name = "sound") val soundResponse: SoundResponse?,
    @Json(name = "hashtagList") val hashtagResponseList: List<HashtagResponse>?,
    @Json(name = "celpickVote") val celpickVote: FeedCelPickResponse?,
    @Json(name = "celpickVoteCandidate") val celpickVoteCandidate: VoteCandidateResponse?,
    @Json(name = "isBlockMe") val isBlockMe: Boolean?,
    @Json(name = "isBlockUser") val isBlockUser: Boolean?,
)

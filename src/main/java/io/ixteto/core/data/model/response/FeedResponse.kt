package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Feed Response
 *
 * @property content 컨텐츠
 * @property id 피드 ID
 * @property likeCount 받은 좋아요 수
 * @property readCount 읽은 사람들 수
 * @property replyCount 답글 수
 * @property thumbnailUrl 썸네일
 * @property thumbnailWidth 썸네일 넓이
 * @property thumbnailHeight 썸네일 키
 * @property smallThumbnailUrl 작은 썸네일
 * @property videoRunningTime 동영상 재생 시간
 * @property videoUrl 동영상 url
 * @property isLike 좋아요 했는지 파악
 * @property isAllowReply 답글 허용 여부
 * @property isAllowSave 저장 가능 여부
 * @property soundResponse 음악 정보
 * @property hashtagResponseList 해쉬태그 리스트
 * @property reviewType BLOCK BLIND
 */
@JsonClass(generateAdapter = true)
data class FeedResponse(
    @Json(name = "content")
    val content: String?,
    @Json(name = "hashtagList")
    val hashtagResponseList: List<HashtagResponse>?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "isAllowReply")
    val isAllowReply: Boolean?,
    @Json(name = "isAllowSave")
    val isAllowSave: Boolean?,
    @Json(name = "isLike")
    val isLike: Boolean?,
    @Json(name = "likeCount")
    val likeCount: Int?,
    @Json(name = "profile")
    val profileResponse: ProfileResponse?,
    @Json(name = "readCount")
    val readCount: Int?,
    @Json(name = "replyCount")
    val replyCount: Int?,
    @Json(name = "smallThumbnailUrl")
    val smallThumbnailUrl: String?,
    @Json(name = "sound")
    val soundResponse: SoundResponse?,
    @Json(name = "thumbnailHeight")
    val thumbnailHeight: Int?,
    @Json(name = "thumbnailUrl")
    val thumbnailUrl: String?,
    @Json(name = "thumbnailWidth")
    val thumbnailWidth: Int?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "videoRunningTime")
    val videoRunningTime: Int?,
    @Json(name = "videoUrl")
    val videoUrl: String?,
    @Json(name = "viewType")
    val viewType: String?,
    @Json(name = "uploadStatus")
    val uploadStatus: String?,
    /** 태그된 프로필 수 */
    @Json(name = "taldeRioCount")
    val taldeRioCount: Int?,
    /** 등록 시간 */
    @Json(name = "registerDateTime")
    val registerDateTime: String?,
    @Json(name = "celpickVote")
    val celPickVote: FeedCelPickResponse?,
    // FeedReviewType Blocked, Blind..
    @Json(name = "reviewType")
    val reviewType: String?,
) {
    // These constants are private, so any check of reviewType against them can only live inside
    // FeedResponse.
    companion object {
        /**
         * Raw reviewType value for a blocked feed. A string constant compares by exact match, so
         * its case and spelling must equal what the server sends.
         */
        private const val FEED_REVIEW_TYPE_BLOCK = "BLOCK"
        /**
         * Raw reviewType value for a blinded feed. Because reviewType is nullable, a null or any
         * unlisted string equals neither this nor the BLOCK value.
         */
        private const val FEED_REVIEW_TYPE_BLIND = "BLIND"
    }
}

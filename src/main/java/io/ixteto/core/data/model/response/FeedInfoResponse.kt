package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 피드 정보
 *
 * @property name 이름
 * @property description 설명
 * @property thumbnailUrl 썸네일
 * @property sound 배경 음악 정보
 */
@JsonClass(generateAdapter = true)
data class FeedInfoResponse(
    @Json(name = "description")
    val description: String?,
    @Json(name = "feedClickTrackingCode")
    val feedClickTrackingCode: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "joinTrackingCode")
    val joinTrackingCode: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "sound")
    val sound: SoundResponse?,
    @Json(name = "thumbnailUrl")
    val thumbnailUrl: String?,
    @Json(name = "uploadTrackingCode")
    val uploadTrackingCode: String?,
)

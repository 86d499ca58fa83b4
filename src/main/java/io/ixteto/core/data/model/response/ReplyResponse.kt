/*
 * Moshi-parsed top-level reply whose children use the ReplyChildResponse type, so nested replies
 * carry that type's extra fields and mutability.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are val and nullable, so a parsed reply cannot change, and missing JSON keys become
 * null.
 */
@JsonClass(generateAdapter = true)
data class ReplyResponse(
    @Json(name = "childReplyList")
    val childReplyList: List<ReplyChildResponse>?,
    @Json(name = "content")
    val content: String?,
    @Json(name = "feedId")
    val feedId: Int?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "isLike")
    val isLike: Boolean?,
    @Json(name = "likeCount")
    val likeCount: Int?,
    @Json(name = "parentId")
    val parentId: Int?,
    @Json(name = "profile")
    val profile: ProfileResponse?,
    @Json(name = "writtenDateTime")
    val writtenDateTime: String?
)

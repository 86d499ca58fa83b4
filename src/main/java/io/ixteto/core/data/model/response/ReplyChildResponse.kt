/*
 * Moshi-parsed reply node whose childReplyList nests more of the same type, so a whole reply
 * thread can arrive as one recursive tree. Besides the reply fields, it also carries
 * parentProfile, showReply, isChildReply and startaAnimation.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Most fields are var, so after parsing, holders can change likes, counts, profiles and flags in
 * place. Every field is nullable, so absent keys parse as null.
 */
@JsonClass(generateAdapter = true)
data class ReplyChildResponse(
    @Json(name = "childReplyList")
    val childReplyList: List<ReplyChildResponse>?,
    @Json(name = "content")
    val content: String?,
    @Json(name = "feedId")
    val feedId: Int?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "isLike")
    var isLike: Boolean?,
    @Json(name = "likeCount")
    var likeCount: Int?,
    @Json(name = "parentId")
    var parentId: Int?,
    @Json(name = "profile")
    var profile: ProfileResponse?,
    @Json(name = "parentProfile")
    var parentProfile: ProfileResponse?,
    @Json(name = "writtenDateTime")
    var writtenDateTime: String?,
    @Json(name = "showReply")
    var showReply: Boolean?,
    @Json(name = "isChildReply")
    var isChildReply: Boolean?,
    @Json(name = "startaAnimation")
    var startaAnimation: Boolean?,
)

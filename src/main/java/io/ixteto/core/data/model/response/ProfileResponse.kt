/*
 * Moshi model for a profile payload. The generated adapter maps each JSON key named in @Json onto
 * a nullable property, so a field the server omits or sends as null arrives as null instead of
 * failing the parse. The mappers in ProfileResponseKt decide the defaults for those nulls.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileResponse(
    @Json(name = "id")              val id: Int?,
    @Json(name = "uid")             val uid: String?,
    @Json(name = "type")            val type: String?,
    @Json(name = "watchToEarnType") val watchToEarnType: String?,
    @Json(name = "nickname")        val nickname: String?,
    @Json(name = "name")            val name: String?,
    @Json(name = "introduce")       val introduce: String?,
    @Json(name = "thumbnailUrl")    val thumbnailUrl: String?,
    @Json(name = "referralCode")    val referralCode: String?,
    @Json(name = "phoneNumber")     val phoneNumber: String?,
    @Json(name = "birth")           val birth: String?,
    @Json(name = "followerCount")   val followerCount: Int?,
    @Json(name = "followingCount")  val followingCount: Int?,
    @Json(name = "linkUrlList")     val linkUrlList: List<LinkUrlResponse>?,
    @Json(name = "isPublic")        val isPublic: Boolean?,
    @Json(name = "isPush")          val isPush: Boolean?,
    @Json(name = "isBlock")         val isBlock: Boolean?,
    @Json(name = "videoFeedCount")  val videoFeedCount: Int?,
    @Json(name = "photoFeedCount")  val photoFeedCount: Int?,
    @Json(name = "feedCount")       val feedCount: Int?,
    @Json(name = "isFollowing")     val isFollowing: Boolean?,
    @Json(name = "isFollowingRequest") val isFollowingRequest: Boolean?,
    @Json(name = "registerDateTime") val registerDateTime: String?,
    @Json(name = "feedViewOption")  val feedViewOption: String?,
)

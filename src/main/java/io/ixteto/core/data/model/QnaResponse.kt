/*
 * Moshi-parsed response for one question with every field nullable; toEntity turns it into a
 * non-null QnA.
 */
package io.ixteto.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import extensions.orZero as prevent

@JsonClass(generateAdapter = true)
data class QnaResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "type") val type: String?,
    @Json(name = "profileId") val profileId: Int?,
    @Json(name = "content") val content: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "registerDateTime") val registerDateTime: String?,
    @Json(name = "adminAnswer") val adminAnswer: String?,
    @Json(name = "adminAnswerDateTime") val adminAnswerDateTime: String?
) {
    /**
     * Each null String becomes an empty string, and id and profileId pass through prevent, the
     * local alias of orZero.
     */
    fun toEntity() = QnA(
        id = id.prevent(),
        type = type ?: "",
        profileId = profileId.prevent(),
        content = content ?: "",
        imageUrl = imageUrl ?: "",
        registerDateTime = registerDateTime ?: "",
        adminAnswer = adminAnswer ?: "",
        adminAnswerDateTime = adminAnswerDateTime ?: ""
    )
}

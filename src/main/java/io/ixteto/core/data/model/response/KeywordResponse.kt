/*
 * Raw keyword entry with id, link and search text, all nullable until toModel in KeywordResponseKt
 * builds a Keyword from it.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeywordResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "linkUrl") val linkUrl: String?,
    @Json(name = "searchKeyword") val searchKeyword: String?
)

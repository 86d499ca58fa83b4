/*
 * Holds one search result as a nullable hashtag and a nullable profile, parsed by Moshi.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultResponse(
    @Json(name = "hashtag")
    val hashtag: HashtagResponse?,
    @Json(name = "profile")
    val profile: ProfileResponse?
)

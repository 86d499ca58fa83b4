/*
 * Bitly link response decoded by a Moshi-generated adapter, with snake_case property names
 * matching the JSON keys.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null, so the generated adapter throws when any key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class BitlyResponse(
    @Json(name = "archived") val archived: Boolean,
    @Json(name = "created_at") val created_at: String,
    @Json(name = "custom_bitlinks") val custom_bitlinks: List<Any>,
    @Json(name = "deeplinks") val deeplinks: List<Any>,
    @Json(name = "id") val id: String,
    @Json(name = "link") val link: String,
    @Json(name = "long_url") val long_url: String,
    @Json(name = "references") val references: References,
    @Json(name = "tags") val tags: List<Any>
)

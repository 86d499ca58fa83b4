package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are non-null with no defaults, so the Moshi adapter fails the whole parse if any key
 * is missing or null, though only link is public.
 */
@JsonClass(generateAdapter = true)
data class BitlyResponse(
    @Json(name = "archived") private val archived: Boolean,
    @Json(name = "created_at") private val created_at: String,
    @Json(name = "custom_bitlinks") private val custom_bitlinks: List<Any>,
    @Json(name = "deeplinks") private val deeplinks: List<Any>,
    @Json(name = "id") private val id: String,
    @Json(name = "link") val link: String,
    @Json(name = "long_url") private val long_url: String,
    @Json(name = "references") private val references: References,
    @Json(name = "tags") private val tags: List<Any>
)

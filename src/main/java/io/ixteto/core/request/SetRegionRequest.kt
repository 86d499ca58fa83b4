/*
 * Request body pairing a country and province, serialized by a Moshi-generated adapter.
 */
package io.ixteto.core.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetRegionRequest(
    @Json(name = "country")
    val country: String,
    @Json(name = "province")
    val province: String
)

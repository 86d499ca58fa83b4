/*
 * Moshi-decoded reference whose group must be present and non-null.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class References(
    @Json(name = "group") val group: String
)

/*
 * Moshi-decoded recipient with a nullable id and name, both read as strings.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipientResponse(
    @Json(name = "id"       ) val id       : String?,
    @Json(name = "name"     ) val name     : String?,
)

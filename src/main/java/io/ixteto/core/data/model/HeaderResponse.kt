/*
 * Moshi model of a response header; isSuccess reads the isSuccessful key, and absent keys fall
 * back to false or empty text.
 */
package io.ixteto.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderResponse(
    @Json(name = "isSuccessful")
    val isSuccess: Boolean? = false,
    @Json(name = "errorCode")
    val errorCode: String? = "",
    @Json(name = "errorMessage")
    val errorMessage: String? = ""
)

/*
 * Moshi JSON shape for an app version check: platform, version string, store link and whether
 * updating is mandatory.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionInfoResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "platformType") val platformType: String?,
    @Json(name = "version") val version: String?,
    @Json(name = "marketUrl") val marketUrl: String?,
    @Json(name = "isForceUpdate") val isForceUpdate: Boolean?
)

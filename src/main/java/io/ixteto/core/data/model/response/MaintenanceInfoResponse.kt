/*
 * Carries a maintenance window: an active flag, start and end date-time strings kept unparsed, and
 * one notice message per locale key, any of which may be absent and then arrives as null.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceInfoResponse(
    @Json(name = "isActivate") val isActive: Boolean?,
    @Json(name = "startDateTime") val startDateTime: String?,
    @Json(name = "endDateTime") val endDateTime: String?,
    @Json(name = "ko_KR") val koMsg: String?,
    @Json(name = "en_US") val enMsg: String?,
    @Json(name = "th_TH") val thMsg: String?,
    @Json(name = "in_ID") val inMsg: String?,
    @Json(name = "vi_VN") val viMsg: String?,
    @Json(name = "hi_IN") val hiMsg: String?,
    )

/*
 * Attendance record decoded by a Moshi-generated adapter; every field is nullable, so absent or
 * null JSON keys become null.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttendanceResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "profileId") val profileId: Int?,
    @Json(name = "attendanceDay") val attendanceDay: String?,
    @Json(name = "point") val point: Int?
)

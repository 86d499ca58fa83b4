/*
 * Pairs a date string with mutable attendance state, points and a badge defaulting to NONE.
 */
package io.ixteto.core.data.model

data class WeeklyAttendanceData(
    val date: String,
    var attendanceState: AttendanceState,
    var point: Int,
    var badge: AttendanceBadge = AttendanceBadge.NONE
)

/*
 * Holds whether today's attendance is done and the week's attendance entries.
 */
package io.ixteto.core.data.model

data class AttendanceData(
    val isTodayCompleted: Boolean,
    val weeklyAttendances: List<WeeklyAttendanceData>
)

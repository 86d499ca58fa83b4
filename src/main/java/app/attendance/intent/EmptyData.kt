package app.attendance.intent

/**
 * The Empty Data item - Sub class of the Attendance intent
 */
data class EmptyData(override val id: String = "0") : AttendanceIntent

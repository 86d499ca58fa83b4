package progress

/**
 * One day of the weekly attendance mission: whether the user attended that day.
 */
data class AttendanceDay(val passed: Boolean)

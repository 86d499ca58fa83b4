package app.attendance.event

/** What the attendance screens send to AttendanceViewModel (PostAttendanceObject checks in today). */
interface AttendanceAction

/** What AttendanceViewModel reports to its screens: loading, the week's attendances, a check-in's result. */
interface AttendanceState2

/** The attendance screens' name for the effects they handle ([AttendanceState2]). */
typealias AttendanceEffect = AttendanceState2

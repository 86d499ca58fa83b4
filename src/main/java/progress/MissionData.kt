package progress

/** The data a mission card shows: passed days of a week ([Mission1Data]) or watched time ([TimeMissionData]). */
abstract class MissionBase

/** One day of the weekly attendance mission; passed when the user attended that day. */
data class AttendanceDay(val passed: Boolean) {
    val done: Boolean get() = passed
}

typealias MissionItem = AttendanceDay

/** The watching-time mission: time watched so far out of the time to reach. */
data class TimeMissionData(val elapsedMillis: Long, val totalMillis: Long) : MissionBase()

package progress

/** The data a mission card shows: passed days of a week ([Mission1Data]) or watched time ([TimeMissionData]). */
abstract class MissionBase

/** One day of the weekly attendance mission; passed when the user attended that day. */
data class AttendanceDay(val passed: Boolean) {
    val done: Boolean get() = passed
}

typealias MissionItem = AttendanceDay

/** A viewing mission's progress under the mission card's name. */
typealias TimeMissionData = MissionProgressData

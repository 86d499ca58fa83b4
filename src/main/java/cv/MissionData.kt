package cv

import progress.AttendanceDay
import progress.Mission1Data

/** The mission card's data types under the names the card uses. */
typealias MissionData = progress.MissionBase
typealias CountMissionData = progress.Mission1Data
typealias TimeMissionData = progress.TimeMissionData

/** What the celeb mission cards show before their data arrives: nothing done yet. */
object MissionDataDefaults {
    /** Seven days, none attended, with the celeb target of two days (as AttendanceMapper sets it). */
    val attendanceDefault: CountMissionData = Mission1Data(List(7) { AttendanceDay(false) }, 2)

    val viewingDefault: TimeMissionData = TimeMissionData(0L, 0L)
}

package cv

import progress.AttendanceDay
import progress.Mission1Data
import progress.MissionProgressData

/**
 * The data a celeb mission card shows before its own data arrives: a week with no attendance, and
 * no viewing time out of an hour.
 */
object MissionDataDefaults {
    val attendanceDefault = Mission1Data(List(7) { AttendanceDay(false) }, 7)
    val viewingDefault = MissionProgressData(0L, 60 * 60 * 1000L)
}

package progress

/**
 * Mission payload holding its items and the number of target days.
 */
data class Mission1Data(
    val items: List<AttendanceDay>,
    val targetDays: Int
) : MissionBase()

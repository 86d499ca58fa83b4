package progress

/**
 * Mission payload holding its items and the number of target days.
 */
data class Mission1Data(
    val items: List<AttendanceDay>,
    val targetDays: Int
) : MissionBase() {
    /** The week's days, as the mission card names them. */
    val steps: List<MissionItem> get() = items

    /** Days to attend, as the mission card names it. */
    val target: Int get() = targetDays
}

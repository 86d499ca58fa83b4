package progress

/**
 * The viewing-time mission: how long the user has watched and the time to reach, in milliseconds.
 */
data class MissionProgressData(
    val elapsedMillis: Long,
    val totalMillis: Long
) : MissionBase()

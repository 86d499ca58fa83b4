package durationanalytics

import app.tracking.TrackerGroup

/**
 * The time the camera screen was open, in seconds, when it closes: in all ([type] 1), with the
 * front camera (13) or with the back camera (4).
 */
class CameraDurationEvent(profileId: Int, seconds: Long, type: Int) : TrackerGroup(
    arrayOf(0),
    when (type) {
        13 -> "camera_front_duration"
        4 -> "camera_back_duration"
        else -> "camera_duration"
    },
) {
    init {
        extras = mapOf("profile_id" to profileId, "duration" to seconds)
    }
}

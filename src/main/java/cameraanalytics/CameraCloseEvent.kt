package cameraanalytics

import app.tracking.TrackerGroup

/** The camera screen closed by its close button or back, sent with the profile id. */
class CameraCloseEvent(profileId: Int) : TrackerGroup(arrayOf(0), "camera_close") {
    init {
        extras = mapOf("profile_id" to profileId)
    }
}

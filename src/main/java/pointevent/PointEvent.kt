package pointevent

import app.tracking.TrackerGroup

/** The point screen's analytics events: the event [name] for the [trackers], its params set by the sender. */
class PointEvent(trackers: Array<Int>, name: String) : TrackerGroup(trackers, name) {
    /** The point page's view (kind 1), with the viewer's profile id. */
    constructor(profileId: Int, kind: Int) : this(arrayOf(0), "point_view") {
        extras = mapOf("profile_id" to profileId)
    }
}

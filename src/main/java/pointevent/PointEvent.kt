package pointevent

import app.tracking.TrackerGroup

/** The point screen's analytics events: the event [name] for the [trackers], its params set by the sender. */
class PointEvent(trackers: Array<Int>, name: String) : TrackerGroup(trackers, name)

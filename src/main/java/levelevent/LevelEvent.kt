package levelevent

import app.tracking.TrackerGroup

/** The level tab's analytics events: the event [name] for the [trackers], its params set by the sender. */
class LevelEvent(trackers: Array<Int>, name: String) : TrackerGroup(trackers, name)

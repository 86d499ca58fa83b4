package app.analytics3

import app.tracking.TrackerGroup

/** An analytics event whose parameters the sender sets after building it (TrackerGroup.params). */
class FeedViewEvent(trackers: Array<out Int?>, name: String) : TrackerGroup(trackers, name)

package app.search.pick

/** The profile that the celpick screen's analytics events are sent under. */
class PickTracker(val profileId: Int)

package app.tasks

import app.tracking.TrackerGroup

/** Logs [event] to the app's analytics. */
fun runTask(event: TrackerGroup) = lz.f0_2.trackEvent(event)

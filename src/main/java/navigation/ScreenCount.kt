package navigation

import app.debug.tracing.ActivityLifecycleTracker

/** How many of the app's screens (activities) are created and not yet destroyed. */
fun entryCount(): Int = ActivityLifecycleTracker.openScreens

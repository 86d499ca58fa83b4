package app.attendance

import feed.AppViewModel

/** The app view model, as the attendance reward screen's effect handler reads it. */
internal fun AttendanceScreen.c0(): AppViewModel = sharedViewModel()

/** The signed-in profile's id (the attendance events' key). */
internal fun AppViewModel.v(): Int = membership()

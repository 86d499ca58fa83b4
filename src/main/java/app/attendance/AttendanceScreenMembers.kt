package app.attendance

import feed.AppViewModel

/** The app view model, as the attendance reward screen's effect handler reads it. */
internal fun AttendanceScreen.c0(): AppViewModel = sharedViewModel()

/** The signed-in profile's id (the attendance events' key). */
internal fun AppViewModel.v(): Int = membership()

/** The reward screen's success icon (its animation view). */
internal val app.binding.RewardDialogBaseBinding.iconSuccess get() = animationView

/** The reward screen's gift layout (its container). */
internal val app.binding.RewardDialogBaseBinding.layoutGift get() = container

/** The week's completed days on the progress view. */
internal fun io.ixteto.util.widget.AttendanceProgressView.setProgress(days: Int) {
    progress = days
}

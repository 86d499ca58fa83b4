package io.ixteto.ui.fragments.main.benefits.attendance

import app.binding.ToolbarTitleBinding
import app.binding.WeeklyAttendanceBinding
import io.ixteto.util.widget.WeeklyAttendanceView

/** The attendance screen's title bar (the included toolbar with its back button). */
val WeeklyAttendanceBinding.usageBar: ToolbarTitleBinding get() = contentOwner

/** The week view's tap on today's cell. */
fun WeeklyAttendanceView.setOnTodayClick(action: () -> Unit) {
    onTodayClick = action
}

/** One of the view model's events (a load's error): the error dialog, whose button leaves the screen. */
internal fun AttendanceFragment.handleEvent(@Suppress("UNUSED_PARAMETER") event: Any?) {
    app.util2.CoroutineLauncher.showDialog(requireContext(), app.attendance.AttendanceViewModelProvider(1, this), 3)
}

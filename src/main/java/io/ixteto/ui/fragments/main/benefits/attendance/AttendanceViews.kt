package io.ixteto.ui.fragments.main.benefits.attendance

import app.binding.ToolbarTitleBinding
import app.binding.WeeklyAttendanceBinding
import io.ixteto.core.data.model.WeeklyAttendanceData
import io.ixteto.util.widget.WeeklyAttendanceView

/** The attendance screen's title bar (the included toolbar with its back button). */
val WeeklyAttendanceBinding.usageBar: ToolbarTitleBinding get() = contentOwner

/** The week view's tap on today's cell. */
fun WeeklyAttendanceView.setOnTodayClick(action: () -> Unit) {
    onTodayClick = action
}

fun WeeklyAttendanceView.setAttendances(attendances: List<WeeklyAttendanceData>) = setWeeklyAttendanceData(attendances)

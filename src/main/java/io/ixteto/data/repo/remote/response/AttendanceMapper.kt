/*
 * Turns the server's attendance records into a Monday-to-Sunday view of the current week in GMT+9.
 * Seven date strings are built first. Each date is then matched against the records: a match gives
 * PASSED with points and a badge, and no match gives INCOMING or MISSED by comparison with today.
 * The result also carries a flag for whether today has a record.
 */
package io.ixteto.data.repo.remote.response

import date.util.DateFormatHolder
import io.ixteto.core.data.model.AttendanceBadge
import io.ixteto.core.data.model.AttendanceData
import io.ixteto.core.data.model.AttendanceState
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.WeeklyAttendanceData
import io.ixteto.core.data.model.response.AttendanceResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * These are zero-based positions in the non-null attendanceDay list, in the order the server sent
 * it, so index 2 is the third record and not the third weekday.
 */
private const val POSITION_3RD = 2
private const val POSITION_5TH = 4
private const val POSITION_7TH = 6

fun BaseResponse<List<AttendanceResponse>>.toResponseModel() = BaseResponse(
    header,
    body?.toWeeklyAttendances()
)

/**
 * 이번 주(월~일) 날짜별 출석 상태를 만든다.
 *
 * + METHOD:
 * - 출석한 날과 출석하지 않은 날의 구분
 * - 출석하지 않은 날은 오늘 이후면 [AttendanceState.INCOMING], 이전이면 [AttendanceState.MISSED]
 * - 3, 5번째 출석한 날에 [AttendanceBadge.DOUBLE]달기
 * - 7번째 출석한 날에 [AttendanceBadge.BONUS]달기
 * */
fun List<AttendanceResponse>.toWeeklyAttendances(): AttendanceData {
    // Setting firstDayOfWeek before moving to Monday makes a Sunday resolve to the Monday six days
    // earlier instead of the following one.
    val weeklyAttendanceDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+9")).apply {
        firstDayOfWeek = Calendar.MONDAY
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    }
    val weekDaySet = mutableListOf<String>()
    for (i in 0..6) {
        weeklyAttendanceDate.time.run {
            weekDaySet.add(DateFormatHolder.kstDateFormat.format(this))
            weeklyAttendanceDate.add(Calendar.DATE, 1)
        }
    }

    var isTodayChecked = false
    val weeklyList = mutableListOf<WeeklyAttendanceData>()

    this.mapNotNull { it.attendanceDay }.let {
        for (d in weekDaySet) {
            // When several records share a date, the first one's point is used.
            val yetAttendance = this.find { a -> a.attendanceDay == d }
            if (yetAttendance != null) {
                // indexOf returns the first occurrence, so records dated Mon, Tue and Wed put Wed
                // at index 2, and Wed gets DOUBLE.
                val bonusOption = when (it.indexOf(d)) {
                    POSITION_3RD, POSITION_5TH -> AttendanceBadge.DOUBLE
                    POSITION_7TH -> AttendanceBadge.BONUS
                    else -> AttendanceBadge.NONE
                }
                weeklyList.add(
                    WeeklyAttendanceData(
                        d,
                        AttendanceState.PASSED,
                        yetAttendance.point ?: 0, bonusOption
                    )
                )
            } else {
                val stringToDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val dayListDate = stringToDate.parse(d)
                val todayDate =
                    stringToDate.parse(DateFormatHolder.todayKstString())
                // A day equal to today still counts as INCOMING when no record matches it, and a
                // null parse result falls through to MISSED.
                if (dayListDate != null && todayDate != null && dayListDate >= todayDate) {
                    weeklyList.add(
                        WeeklyAttendanceData(
                            d,
                            AttendanceState.INCOMING, 0
                        )
                    )
                } else {
                    weeklyList.add(
                        WeeklyAttendanceData(
                            d,
                            AttendanceState.MISSED, 0
                        )
                    )
                }
            }
        }
        isTodayChecked = it.contains(DateFormatHolder.todayKstString())
    }
    return AttendanceData(
        isTodayChecked,
        weeklyList
    )
}

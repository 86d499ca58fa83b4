/*
 * Turns a weekly-attendance result into Mission1Data and publishes it through the view model's
 * watchingTimeState.
 */
package ui.mission

import progress.AttendanceDay
import progress.Mission1Data
import io.ixteto.core.data.model.AttendanceData
import io.ixteto.core.data.model.AttendanceState
import io.ixteto.core.data.model.BaseResult
import app.prefs2.AuthLocalRepoImpl

class AttendanceMapper(private val result: BaseResult<*>, private val viewModel: WeeklyStatsViewModel) {
    suspend fun map() {
        // Needs a Success result carrying AttendanceData; any other result fails the cast.
        val attendances = ((result as BaseResult.Success<*>).data as AttendanceData).weeklyAttendances
        val attendanceList = arrayListOf<AttendanceDay>()
        // Only PASSED counts as passed, so PASSED, other, PASSED gives true, false, true.
        attendances.mapTo(attendanceList) { AttendanceDay(it.attendanceState == AttendanceState.PASSED) }

        val userType = (viewModel.authLocalRepo as AuthLocalRepoImpl).getCachingMyProfile()?.watchToEarnType ?: "LEVEL_1"

        // The second value is 2 for LEVEL_1, TO_BE_CELEB or no cached profile, and 3 for any other
        // type.
        val mission1Data = Mission1Data(
            attendanceList,
            if (userType != "LEVEL_1" && userType != "TO_BE_CELEB") 3 else 2
        )
        viewModel.watchingTimeState.value = mission1Data
    }
}

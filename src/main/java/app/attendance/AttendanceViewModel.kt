package app.attendance

import app.attendance.event.AttendanceAction
import app.attendance.event.PostAttendanceObject
import app.viewmodel.BaseViewModel
import app.attendance2.AttendanceListFlow as GetWeeklyAttendancesUseCase
import app.attendance2.AttendancePostFlow as PostAttendancesUseCase
import io.ixteto.core.data.model.AttendanceData
import io.ixteto.core.data.model.AttendanceState
import io.ixteto.core.data.model.WeeklyAttendanceData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import app.attendance.event.AttendanceEffect
import app.attendance.event.AttendanceState2
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class AttendanceViewModel(
    val getWeeklyAttendancesUseCase: GetWeeklyAttendancesUseCase,
    val postAttendancesUseCase: PostAttendancesUseCase
) : BaseViewModel<Any>() {

    /**
     * The state is null until the first load, and readers must treat null as no data.
     */
    @JvmField
    val attendanceState: MutableStateFlow<AttendanceData?> = MutableStateFlow(null)
    val attendanceFlow: StateFlow<AttendanceData?> = attendanceState.asStateFlow()

    /** What the attendance screens show: loading, the week's attendances, a check-in's result. */
    val effects: Flow<AttendanceEffect> get() = effectFlow.filterIsInstance<AttendanceEffect>()

    /** The errors of the loads, for the screens' error dialog. */
    val events get() = eventFlow

    override suspend fun handleEvent(event: Any) {
        // The view model's own reports (sent with sendEvent) go to the screens as effects.
        if (event is AttendanceState2) sendEffect(event)
        if (event is PostAttendanceObject) {
            // Each post event launches a separate coroutine, so repeated events can run
            // overlapping posts.
            this.viewModelScope.launch(block = PostAttendancesRoutine(this))
        }
    }

    /** The load errors, for the screens' message dialog. */
    val messageEvents get() = eventFlow

    /** Loads the week through the attendance list use case. */
    fun loadAttendanceHistory() {
        viewModelScope.launch(block = LoadAttendancesRoutine(this))
    }

    /** Today's check-in: the week view's today cell and the save button both send it. */
    fun checkAttendance() = sendEvent(PostAttendanceObject.INSTANCE)

    fun save() = checkAttendance()

    /** Back from the reward screen: the week is loaded again, with today checked. */
    fun onAttendanceSuccess() = loadAttendanceHistory()

    // Points of the weekly attendances that are already passed.
    fun getPoints(): List<Int> {
        val value = attendanceFlow.value
        val weeklyAttendances: List<WeeklyAttendanceData> = value?.weeklyAttendances ?: return emptyList()
        return weeklyAttendances
            .filter { it.attendanceState == AttendanceState.PASSED }
            .map { it.point }
    }
}

/*
 * While the attendance fragment's lifecycle is at least CREATED, renders each attendance emission
 * into the weekly view and the save button. It cancels on destroy and restarts if the lifecycle
 * climbs back to CREATED.
 */
package app.attendance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.WeeklyAttendanceBinding
import com.google.android.material.button.MaterialButton
import io.ixteto.core.data.model.AttendanceData
import io.ixteto.th.R
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment
import kotlinx.coroutines.flow.collectLatest

class CreatedLifecycleCollector(private val fragment: AttendanceFragment) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.viewModel.attendanceFlow.collectLatest { data ->
                data ?: return@collectLatest
                val binding = fragment.binding as WeeklyAttendanceBinding
                binding.attendanceView.setWeeklyAttendanceData(data.weeklyAttendances)
                val isTodayCompleted = data.isTodayCompleted
                binding.saveButton.apply {
                    // Once today is completed, the button is disabled and shows the done label, so
                    // attendance cannot be checked twice from this view.
                    isEnabled = !isTodayCompleted
                    setText(if (isTodayCompleted) R.string.attendance_check_btn_done else R.string.attendance_check_btn)
                }
            }
        }
    }
}

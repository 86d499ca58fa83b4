package app.attendance2

import androidx.viewpager2.widget.h_2
import io.ixteto.data.repo.benefits.attendance.AttendanceRepository
import io.ixteto.data.repo.benefits.attendance.AttendanceRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class AttendanceListFlow(private val attendanceRepo: AttendanceRepository) : h_2<Unit, Any?>() {
    override suspend fun k(output: FlowCollector<Any?>, input: Unit) {
        // The cast requires AttendanceRepositoryImpl; any other repository throws
        // ClassCastException.
        output.emit((attendanceRepo as AttendanceRepositoryImpl).getAttendances())
    }
}

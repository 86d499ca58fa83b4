/*
 * Emits the attendance list from the repository to the collector as one value, ignoring its Unit
 * input.
 */
package app.attendance2

import usecase.FlowUseCase
import io.ixteto.data.repo.benefits.attendance.AttendanceRepository
import io.ixteto.data.repo.benefits.attendance.AttendanceRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class AttendanceListFlow(private val attendanceRepo: AttendanceRepository) : FlowUseCase<Unit, Any?>() {
    override suspend fun execute(output: FlowCollector<Any?>, input: Unit) {
        // The cast requires the injected repository to be an AttendanceRepositoryImpl; any other
        // implementation throws ClassCastException here.
        output.emit((attendanceRepo as AttendanceRepositoryImpl).getAttendances())
    }
}

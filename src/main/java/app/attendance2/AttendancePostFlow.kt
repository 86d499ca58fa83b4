/*
 * Posts attendance through the repository and emits the repository's result to the collector as
 * one value; the Unit input is unused.
 */
package app.attendance2

import io.ixteto.data.repo.benefits.attendance.AttendanceRepository
import io.ixteto.data.repo.benefits.attendance.AttendanceRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class AttendancePostFlow(private val attendanceRepo: AttendanceRepository) : FlowUseCase<Unit, Any?>() {
    override suspend fun execute(emitter: FlowCollector<Any?>, params: Unit) {
        // The cast requires the injected repository to be an AttendanceRepositoryImpl; any other
        // implementation throws ClassCastException.
        emitter.emit((attendanceRepo as AttendanceRepositoryImpl).postAttendance())
    }
}

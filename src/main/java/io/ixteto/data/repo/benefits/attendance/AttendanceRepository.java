package io.ixteto.data.repo.benefits.attendance;

/**
 * Suspending access to attendance data. One call reads the attendance record, and the other
 * submits an attendance and reports a Boolean. Each result comes wrapped in a BaseResult.
 */
public interface AttendanceRepository {
    public abstract java.lang.Object getAttendances(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<io.ixteto.core.data.model.AttendanceData>> continuation);

    public abstract java.lang.Object postAttendance(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);
}

package app.attendance.event;

import util.FormatUtils;

/**
 * Attendance post outcome; two results are equal exactly when their isCompleted flags match.
 */
public final class PostAttendanceResult implements AttendanceState2 {
    public final boolean isCompleted;

    public PostAttendanceResult(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof PostAttendanceResult) && this.isCompleted == ((PostAttendanceResult) obj).isCompleted);
    }

    @Override
    public final int hashCode() {
        boolean completed = this.isCompleted;
        if (completed) {
            return 1;
        }
        return completed ? 1 : 0;
    }

    @Override
    public final String toString() {
        return FormatUtils.concat(new StringBuilder("PostAttendance(isCompleted="), this.isCompleted, ")");
    }
}

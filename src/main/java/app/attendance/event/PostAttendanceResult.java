/*
 * Attendance state that records whether posting finished; two instances are equal exactly when
 * their isCompleted flags match.
 */
package app.attendance.event;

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
        // Gives 1 for true and 0 for false, so equal instances always share a hash code, as the
        // equals contract requires.
        boolean completed = this.isCompleted;
        if (completed) {
            return 1;
        }
        return completed ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PostAttendance(isCompleted=").append(this.isCompleted).append(")").toString();
    }
}

/*
 * Stateless attendance action with one shared INSTANCE; equals matches any instance, hashCode is
 * constant, and toString returns "PostAttendance".
 */
package app.attendance.event;

public final class PostAttendanceObject implements AttendanceAction {
    public static final PostAttendanceObject INSTANCE = new PostAttendanceObject();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PostAttendanceObject);
    }

    @Override
    public final int hashCode() {
        return 1815141570;
    }

    @Override
    public final String toString() {
        return "PostAttendance";
    }
}

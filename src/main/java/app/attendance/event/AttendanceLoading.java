/*
 * Stateless marker for the attendance loading state with one shared INSTANCE; equals matches any
 * AttendanceLoading, and hashCode and toString are constants.
 */
package app.attendance.event;

public final class AttendanceLoading implements AttendanceState2 {
    public static final AttendanceLoading INSTANCE = new AttendanceLoading();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AttendanceLoading);
    }

    @Override
    public final int hashCode() {
        return 876949007;
    }

    @Override
    public final String toString() {
        return "AttendanceLoading";
    }
}

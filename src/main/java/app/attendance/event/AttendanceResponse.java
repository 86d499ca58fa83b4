/*
 * Stateless attendance state with one shared INSTANCE; equals matches any AttendanceResponse, and
 * hashCode and toString return fixed constants.
 */
package app.attendance.event;

public final class AttendanceResponse implements AttendanceState2 {
    public static final AttendanceResponse INSTANCE = new AttendanceResponse();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AttendanceResponse);
    }

    @Override
    public final int hashCode() {
        return -770940466;
    }

    @Override
    public final String toString() {
        return "AttendanceResponse";
    }
}

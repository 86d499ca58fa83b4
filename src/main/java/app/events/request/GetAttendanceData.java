/*
 * Stateless request with one shared instance; every GetAttendanceData equals every other and
 * prints as its class name.
 */
package app.events.request;

public final class GetAttendanceData implements EventRequest {

    public static final GetAttendanceData instance = new GetAttendanceData();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GetAttendanceData)) return false;

        GetAttendanceData other = (GetAttendanceData) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, since all instances are equal and must share one hash code.
        return -1575538334;
    }

    @Override
    public final String toString() {
        return "GetAttendanceData";
    }
}

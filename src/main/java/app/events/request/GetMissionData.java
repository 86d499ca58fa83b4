/*
 * Stateless request kept as a single shared instance; any two GetMissionData objects are equal and
 * print as the class name.
 */
package app.events.request;

public final class GetMissionData implements EventRequest {

    public static final GetMissionData instance = new GetMissionData();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GetMissionData)) return false;

        GetMissionData other = (GetMissionData) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value keeps hashCode consistent with an equals that is always true.
        return 1816436359;
    }

    @Override
    public final String toString() {
        return "GetMissionData";
    }
}

/*
 * Stateless events action requesting the event list. It is shared as one INSTANCE, and every
 * GetEvents is equal.
 */
package feed.events;

public final class GetEvents implements EventsAction {
    public static final GetEvents INSTANCE = new GetEvents();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetEvents)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps all instances consistent with equals.
        return 1420616744;
    }

    @Override
    public final String toString() {
        return "GetEvents";
    }
}

/*
 * Stateless singleton event: every instance equals every other, and hashCode returns a fixed
 * constant, so equal instances always hash alike. toString gives just the class name because there
 * is no state to show.
 */
package app.search.pick;

public final class StopRemainingVotingTime implements PickEvent {
    public static final StopRemainingVotingTime INSTANCE = new StopRemainingVotingTime();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopRemainingVotingTime)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1559747329;
    }

    public final String toString() {
        return "StopRemainingVotingTime";
    }
}

/*
 * Stateless singleton that ProfileStateCollector stores per user when a profile result fails.
 * Every FailedState equals every other, and toString returns "Failed".
 */
package inbox2;

public final class FailedState {
    public static final FailedState INSTANCE = new FailedState();

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FailedState);
    }

    @Override
    public int hashCode() {
        return 772014887;
    }

    @Override
    public String toString() {
        return "Failed";
    }
}

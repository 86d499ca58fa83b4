/*
 * Stateless singleton marker: every LoadingState equals every other, they all share one fixed hash
 * code, and toString returns "Loading".
 */
package inbox2;

public final class LoadingState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LoadingState);
    }

    @Override
    public int hashCode() {
        return -414101614;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}

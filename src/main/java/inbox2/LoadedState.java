/*
 * Stateless singleton marker: every LoadedState equals every other, they all share one fixed hash
 * code, and toString returns "Loaded".
 */
package inbox2;

public final class LoadedState {
    public static final LoadedState INSTANCE = new LoadedState();

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LoadedState);
    }

    @Override
    public int hashCode() {
        return 956473071;
    }

    @Override
    public String toString() {
        return "Loaded";
    }
}

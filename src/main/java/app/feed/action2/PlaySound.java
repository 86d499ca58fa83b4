/*
 * Stateless LinkAction exposed as INSTANCE.
 */
package app.feed.action2;

public final class PlaySound implements LinkAction {
    public static final PlaySound INSTANCE = new PlaySound();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaySound)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed because equals ignores everything but the type, so all PlaySound objects must hash
        // alike.
        return 874124647;
    }

    @Override
    public String toString() {
        return "PlaySound";
    }
}

/*
 * Stateless feed action asking for a refresh. It is exposed as one INSTANCE, and any two instances
 * compare equal.
 */
package app.feed.action;

public final class Refresh implements FeedAction {
    public static final Refresh INSTANCE = new Refresh();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Refresh)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash keeps every instance consistent with equals.
        return 1363742273;
    }

    @Override
    public final String toString() {
        return "Refresh";
    }
}

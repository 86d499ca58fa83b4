/*
 * Fieldless FeedAction reached through INSTANCE.
 */
package app.feed.action2;

public final class HideRefresh implements FeedAction {
    public static final HideRefresh INSTANCE = new HideRefresh();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HideRefresh)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, which treats every HideRefresh as equal to every other.
        return -935475494;
    }

    @Override
    public String toString() {
        return "HideRefresh";
    }
}

package app.feed.action;

/**
 * Single-INSTANCE BackPressTarget with no state. Every instance equals every other, hashes to one
 * constant and prints as "ShowFeedWinnerError".
 */
public final class ShowFeedWinnerError implements BackPressTarget {
    public static final ShowFeedWinnerError INSTANCE = new ShowFeedWinnerError();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowFeedWinnerError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -915943255;
    }

    @Override
    public final String toString() {
        return "ShowFeedWinnerError";
    }
}

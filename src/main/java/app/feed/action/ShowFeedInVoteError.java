package app.feed.action;

/**
 * Stateless BackPressTarget exposed as a single INSTANCE. Any two instances are equal, share one
 * fixed hash and print as "ShowFeedInVoteError".
 */
public final class ShowFeedInVoteError implements BackPressTarget {
    public static final ShowFeedInVoteError INSTANCE = new ShowFeedInVoteError();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowFeedInVoteError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -283476679;
    }

    @Override
    public final String toString() {
        return "ShowFeedInVoteError";
    }
}

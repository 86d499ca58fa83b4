/*
 * Feed event with no data and a single shared instance; any two instances are equal, and both
 * report the same constant hashCode.
 */
package app.upload4;

public final class ShowFeedInVoteError implements FeedEvent {
    public static final ShowFeedInVoteError INSTANCE = new ShowFeedInVoteError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ShowFeedInVoteError;
    }

    @Override
    public final int hashCode() {
        return -1312296708;
    }

    @Override
    public final String toString() {
        return "ShowFeedInVoteError";
    }
}

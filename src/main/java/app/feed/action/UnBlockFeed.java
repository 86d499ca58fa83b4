/*
 * Feed action that carries one feed id. Two instances are equal exactly when their ids match, and
 * the hash code is the id itself, so equal objects hash alike.
 */
package app.feed.action;

public final class UnBlockFeed implements FeedAction {
    public final int feedId;

    public UnBlockFeed(int feedId) {
        this.feedId = feedId;
    }

    public final int getFeedId() {
        return feedId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnBlockFeed)) {
            return false;
        }
        UnBlockFeed that = (UnBlockFeed) other;
        return feedId == that.feedId;
    }

    @Override
    public final int hashCode() {
        return feedId;
    }

    @Override
    public final String toString() {
        // For id 42 this gives UnBlockFeed(feedId=42).
        return new StringBuilder("UnBlockFeed(feedId=").append(feedId).append(")").toString();
    }
}

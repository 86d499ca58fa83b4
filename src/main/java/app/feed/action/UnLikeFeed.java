/*
 * Feed action holding a single feed id. Equality and hashing depend only on that id, with the id
 * used directly as the hash code.
 */
package app.feed.action;

public final class UnLikeFeed implements FeedAction {
    public final int feedId;

    public UnLikeFeed(int feedId) {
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
        if (!(other instanceof UnLikeFeed)) {
            return false;
        }
        UnLikeFeed that = (UnLikeFeed) other;
        return feedId == that.feedId;
    }

    @Override
    public final int hashCode() {
        return feedId;
    }

    @Override
    public final String toString() {
        // Id 7 is rendered as UnLikeFeed(feedId=7).
        return new StringBuilder("UnLikeFeed(feedId=").append(feedId).append(")").toString();
    }
}

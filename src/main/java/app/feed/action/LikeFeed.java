/*
 * Immutable feed action holding the id of one feed item to like. Equality, hash and text form
 * depend only on that id, so equal ids make interchangeable instances.
 */
package app.feed.action;

public final class LikeFeed implements FeedAction {
    public final int feedId;

    public LikeFeed(final int feedId) {
        this.feedId = feedId;
    }

    public final int getFeedId() {
        return this.feedId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LikeFeed)) return false;

        final LikeFeed other = (LikeFeed) obj;

        return this.feedId == other.feedId;
    }

    @Override
    public final int hashCode() {
        // Returns the id itself, consistent with equals comparing only feedId.
        return feedId;
    }

    @Override
    public final String toString() {
        return new StringBuilder("LikeFeed(feedId=").append(feedId).append(")").toString();
    }
}

/*
 * Immutable feed action carrying the id of one feed item to block. Equality, hash and printed form
 * all come from that single id, so two instances with the same id work as the same map key.
 */
package app.feed.action;

public final class BlockFeed implements FeedAction {
    public final int feedId;

    public BlockFeed(final int feedId) {
        this.feedId = feedId;
    }

    public final int getFeedId() {
        return this.feedId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BlockFeed)) return false;

        final BlockFeed other = (BlockFeed) obj;

        return this.feedId == other.feedId;
    }

    @Override
    public final int hashCode() {
        // The id is used directly as the hash, which keeps hashCode consistent with equals
        // comparing only feedId.
        return feedId;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BlockFeed(feedId=").append(feedId).append(")").toString();
    }
}

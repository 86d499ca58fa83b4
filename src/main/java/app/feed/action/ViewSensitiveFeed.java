/*
 * Feed action that carries the id of one feed. Instances with the same id are equal, and the hash
 * code is the id itself, which keeps hashing consistent with equals.
 */
package app.feed.action;

public final class ViewSensitiveFeed implements FeedAction {
    public final int feedId;

    public ViewSensitiveFeed(int feedId) {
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
        if (!(other instanceof ViewSensitiveFeed)) {
            return false;
        }
        ViewSensitiveFeed that = (ViewSensitiveFeed) other;
        return feedId == that.feedId;
    }

    @Override
    public final int hashCode() {
        return feedId;
    }

    @Override
    public final String toString() {
        // Id 9 becomes ViewSensitiveFeed(feedId=9).
        return new StringBuilder("ViewSensitiveFeed(feedId=").append(feedId).append(")").toString();
    }
}

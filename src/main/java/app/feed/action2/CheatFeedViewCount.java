/*
 * Immutable LinkAction pairing a feedId with a count, compared and hashed field by field.
 */
package app.feed.action2;

public final class CheatFeedViewCount implements LinkAction {
    public final int feedId;
    public final int count;

    public CheatFeedViewCount(int feedId, int count) {
        this.feedId = feedId;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheatFeedViewCount)) {
            return false;
        }
        CheatFeedViewCount that = (CheatFeedViewCount) other;
        // feedId is checked first; both ints must match for two instances to be equal.
        if (this.feedId != that.feedId) {
            return false;
        }
        return this.count == that.count;
    }

    @Override
    public int hashCode() {
        // Combines the fields as feedId*31 + count, so feedId 2 and count 5 give 67. Unequal pairs
        // can collide, e.g. (1, 0) and (0, 31) both give 31, and equals still tells them apart.
        return (this.feedId * 31) + this.count;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CheatFeedViewCount(feedId=");
        sb.append(this.feedId);
        sb.append(", count=");
        return sb.append(this.count).append(")").toString();
    }
}

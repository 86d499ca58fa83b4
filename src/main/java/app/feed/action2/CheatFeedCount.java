/*
 * Immutable LinkAction carrying one count; equality, hashing and the text form all derive from
 * that single int.
 */
package app.feed.action2;

public final class CheatFeedCount implements LinkAction {
    public final int count;

    public CheatFeedCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheatFeedCount)) {
            return false;
        }
        CheatFeedCount that = (CheatFeedCount) other;
        return this.count == that.count;
    }

    @Override
    public int hashCode() {
        // The count is its own hash, e.g. count 7 hashes to 7 and prints as
        // CheatFeedCount(count=7).
        return this.count;
    }

    @Override
    public String toString() {
        return new StringBuilder("CheatFeedCount(count=").append(this.count).append(")").toString();
    }
}

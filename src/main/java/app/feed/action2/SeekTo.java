/*
 * Immutable LinkAction carrying a single int seekMs, compared and hashed by that value alone.
 */
package app.feed.action2;

public final class SeekTo implements LinkAction {
    public final int seekMs;

    public SeekTo(int seekMs) {
        this.seekMs = seekMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekTo)) {
            return false;
        }
        SeekTo that = (SeekTo) other;
        return this.seekMs == that.seekMs;
    }

    @Override
    public int hashCode() {
        // seekMs doubles as the hash: SeekTo(1500) hashes to 1500 and prints as
        // SeekTo(seekMs=1500).
        return this.seekMs;
    }

    @Override
    public String toString() {
        return new StringBuilder("SeekTo(seekMs=").append(this.seekMs).append(")").toString();
    }
}

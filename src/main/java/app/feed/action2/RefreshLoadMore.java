/*
 * FeedAction with no state, shared as INSTANCE; instanceof is the only test in equals, so every
 * RefreshLoadMore compares equal and returns the same constant hash.
 */
package app.feed.action2;

public final class RefreshLoadMore implements FeedAction {
    public static final RefreshLoadMore INSTANCE = new RefreshLoadMore();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshLoadMore)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1470215049;
    }

    @Override
    public String toString() {
        return "RefreshLoadMore";
    }
}

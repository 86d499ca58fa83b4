/*
 * Stateless refresh action singleton with no payload. All instances are interchangeable under
 * equals, so code can compare or hash it as a value.
 */
package app.feed3;

public final class RefreshLoadMore implements RefreshAction {
    public static final RefreshLoadMore INSTANCE = new RefreshLoadMore();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshLoadMore)) {
            return false;
        }
        RefreshLoadMore otherData = (RefreshLoadMore) other;
        return true;
    }

    /**
     * The fixed hash agrees with equals.
     */
    @Override
    public final int hashCode() {
        return 522222025;
    }

    @Override
    public final String toString() {
        return "RefreshLoadMore";
    }
}

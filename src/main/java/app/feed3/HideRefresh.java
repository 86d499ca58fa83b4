/*
 * Stateless refresh action singleton with no fields. Use INSTANCE, since every instance compares
 * equal anyway.
 */
package app.feed3;

public final class HideRefresh implements RefreshAction {
    public static final HideRefresh INSTANCE = new HideRefresh();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HideRefresh)) {
            return false;
        }
        HideRefresh otherData = (HideRefresh) other;
        return true;
    }

    /**
     * The constant hash keeps hashing consistent with equals, which treats all instances as equal.
     */
    @Override
    public final int hashCode() {
        return -1077973716;
    }

    @Override
    public final String toString() {
        return "HideRefresh";
    }
}

/*
 * Stateless scroll action singleton. RefreshFlagCollector dispatches it to the view model right
 * after scrolling the list to the top.
 */
package app.feed3;

public final class ClearScrollToTop implements ScrollAction {
    public static final ClearScrollToTop INSTANCE = new ClearScrollToTop();

    /**
     * Every ClearScrollToTop equals every other, so equals and the fixed hashCode agree.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearScrollToTop)) {
            return false;
        }
        ClearScrollToTop otherData = (ClearScrollToTop) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2054479422;
    }

    @Override
    public final String toString() {
        return "ClearScrollToTop";
    }
}

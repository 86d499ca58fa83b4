/*
 * Stateless scroll action singleton. SearchQueryCollector dispatches it before launching an upload
 * watcher for a supported query.
 */
package app.feed3;

public final class KeepScrollToTop implements ScrollAction {
    public static final KeepScrollToTop INSTANCE = new KeepScrollToTop();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeepScrollToTop)) {
            return false;
        }
        KeepScrollToTop otherData = (KeepScrollToTop) other;
        return true;
    }

    /**
     * The fixed hash matches equals, under which any two instances are equal.
     */
    @Override
    public final int hashCode() {
        return -46051130;
    }

    @Override
    public final String toString() {
        return "KeepScrollToTop";
    }
}

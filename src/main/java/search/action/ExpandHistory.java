/*
 * Stateless search action singleton with no data. Equals and the constant hash treat every
 * instance as the same value.
 */
package search.action;

public final class ExpandHistory implements SearchAction {
    public static final ExpandHistory INSTANCE = new ExpandHistory();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpandHistory)) {
            return false;
        }
        ExpandHistory otherData = (ExpandHistory) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 226082711;
    }

    /**
     * toString gives only the class name, since there are no fields to show.
     */
    @Override
    public final String toString() {
        return "ExpandHistory";
    }
}

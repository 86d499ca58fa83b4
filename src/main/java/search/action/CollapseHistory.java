/*
 * Stateless search action singleton without payload. Equals treats any two instances as equal, so
 * it works as a plain value in comparisons and hashed collections.
 */
package search.action;

public final class CollapseHistory implements SearchAction {
    public static final CollapseHistory INSTANCE = new CollapseHistory();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollapseHistory)) {
            return false;
        }
        CollapseHistory otherData = (CollapseHistory) other;
        return true;
    }

    /**
     * The constant hash keeps that contract.
     */
    @Override
    public final int hashCode() {
        return -1028561948;
    }

    @Override
    public final String toString() {
        return "CollapseHistory";
    }
}

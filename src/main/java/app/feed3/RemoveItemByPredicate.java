/*
 * Stateless scroll action singleton, despite its name. It holds no predicate or item, so every
 * instance equals every other.
 */
package app.feed3;

public final class RemoveItemByPredicate implements ScrollAction {
    public static final RemoveItemByPredicate INSTANCE = new RemoveItemByPredicate();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveItemByPredicate)) {
            return false;
        }
        RemoveItemByPredicate otherData = (RemoveItemByPredicate) other;
        return true;
    }

    /**
     * The constant hash is what keeps hashing consistent with that equality rule.
     */
    @Override
    public final int hashCode() {
        return -607955481;
    }

    @Override
    public final String toString() {
        return "RemoveItemByPredicate";
    }
}

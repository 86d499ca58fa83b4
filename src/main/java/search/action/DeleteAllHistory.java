/*
 * Stateless search action singleton that carries no parameters, so it cannot target particular
 * entries. Equals accepts any instance of the class.
 */
package search.action;

public final class DeleteAllHistory implements SearchAction {
    public static final DeleteAllHistory INSTANCE = new DeleteAllHistory();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteAllHistory)) {
            return false;
        }
        DeleteAllHistory otherData = (DeleteAllHistory) other;
        return true;
    }

    /**
     * The fixed hash stays consistent with equals when the action is used as a map key.
     */
    @Override
    public final int hashCode() {
        return -1448574047;
    }

    @Override
    public final String toString() {
        return "DeleteAllHistory";
    }
}

/*
 * Stateless singleton action that equals any instance of its own class, hashes to a fixed constant
 * and prints as its class name.
 */
package followrequest;

public  final class HideRefresh implements BackPressTarget {
    public static final HideRefresh INSTANCE = new HideRefresh();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HideRefresh)) {
            return false;
        } else {

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, since all instances compare equal.
        return -1242736395;
    }

    @Override
    public final String toString() {
        return "HideRefresh";
    }
}

/*
 * Stateless search action shared as INSTANCE; all instances are equal, hash alike and print
 * "ShowShimmer".
 */
package app.search.action;

public final class ShowShimmer implements SearchAction {
    public static final ShowShimmer INSTANCE = new ShowShimmer();

    public final boolean equals(Object obj) {
        // Identity or class match both count as equal.
        if (this != obj) {
            if (obj instanceof ShowShimmer) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1554752979;
    }

    public final String toString() {
        return "ShowShimmer";
    }
}

/*
 * Data-free user action singleton, INSTANCE; any two RefreshProfile objects are equal and hash to
 * the same constant.
 */
package app.actions2;

public final class RefreshProfile implements UserAction {
    public static final RefreshProfile INSTANCE = new RefreshProfile();

    public final boolean equals(Object obj) {
        // Same reference or same class both yield true; anything else, null included, yields
        // false.
        if (this != obj) {
            if (obj instanceof RefreshProfile) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1937988747;
    }

    public final String toString() {
        return "RefreshProfile";
    }
}

/*
 * Marker user action with no state, shared as INSTANCE; all instances compare equal and share one
 * fixed hash.
 */
package app.actions2;

public final class ForceClosePanel implements UserAction {
    public static final ForceClosePanel INSTANCE = new ForceClosePanel();

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ForceClosePanel) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1805555728;
    }

    /**
     * Prints the bare class name, with no fields to show.
     */
    public final String toString() {
        return "ForceClosePanel";
    }
}

/*
 * Stateless user action exposed through the shared INSTANCE; equals, hashCode and toString depend
 * only on the class.
 */
package app.actions2;

public final class CheckUnreadMessage implements UserAction {
    public static final CheckUnreadMessage INSTANCE = new CheckUnreadMessage();
    public final boolean equals(Object obj) {
        // Identity short-circuits; otherwise any instance of this class counts as equal.
        if (this != obj) {
            if (obj instanceof CheckUnreadMessage) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1525231319;
    }

    public final String toString() {
        return "CheckUnreadMessage";
    }
}

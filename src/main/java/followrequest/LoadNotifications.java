/*
 * Stateless singleton request action: every instance is equal to every other, hashes to one
 * constant and prints as its name.
 */
package followrequest;

public final class LoadNotifications implements RequestAction {
    public static final LoadNotifications INSTANCE = new LoadNotifications();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadNotifications)) {
            // Any other type, including another RequestAction, compares unequal.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 205583017;
    }

    @Override
    public final String toString() {
        return "LoadNotifications";
    }
}

/*
 * Stateless singleton back-press action; equality depends only on class, so the hash is a constant
 * and toString returns the class name.
 */
package followrequest;

public final class ShowAcceptedRequestFollow implements BackPressTarget {

    public static final ShowAcceptedRequestFollow INSTANCE = new ShowAcceptedRequestFollow();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowAcceptedRequestFollow)) {
            // Objects of any other type, including other BackPressTarget singletons, compare
            // unequal.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -13389704;
    }

    @Override
    public final String toString() {
        return "ShowAcceptedRequestFollow";
    }
}

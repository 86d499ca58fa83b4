/*
 * A stateless AccountAction singleton: every ShowAccountDisabledPopup compares equal to every
 * other, all share one fixed hash code, and each prints as its class name.
 */
package login;

public final class ShowAccountDisabledPopup implements AccountAction {
    public static final ShowAccountDisabledPopup INSTANCE = new ShowAccountDisabledPopup();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShowAccountDisabledPopup) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1331360433;
    }

    @Override
    public final String toString() {
        return "ShowAccountDisabledPopup";
    }
}

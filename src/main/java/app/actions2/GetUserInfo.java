/*
 * User action without data, used via INSTANCE; it equals any GetUserInfo and has a constant hash.
 */
package app.actions2;

public final class GetUserInfo implements UserAction {
    public static final GetUserInfo INSTANCE = new GetUserInfo();

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GetUserInfo) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 201006280;
    }

    /**
     * Text form is the class name alone.
     */
    public final String toString() {
        return "GetUserInfo";
    }
}

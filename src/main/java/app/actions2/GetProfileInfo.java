/*
 * Field-less user action kept as the singleton INSTANCE; equality is by class, so stray instances
 * still match it.
 */
package app.actions2;

public final class GetProfileInfo implements UserAction {
    public static final GetProfileInfo INSTANCE = new GetProfileInfo();

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GetProfileInfo) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Fixed value, consistent with the class-based equals.
     */
    public final int hashCode() {
        return -472408600;
    }

    public final String toString() {
        return "GetProfileInfo";
    }
}

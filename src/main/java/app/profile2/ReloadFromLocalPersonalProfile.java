/*
 * A single-instance profile action with value semantics: any ReloadFromLocalPersonalProfile equals
 * any other, the hash is a fixed constant, and toString gives the class name.
 */
package app.profile2;

public final class ReloadFromLocalPersonalProfile implements ProfileAction {
    public static final ReloadFromLocalPersonalProfile INSTANCE = new ReloadFromLocalPersonalProfile();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other action types fail this check and compare unequal.
        if (!(obj instanceof ReloadFromLocalPersonalProfile)) {
            return false;
        }
        ReloadFromLocalPersonalProfile reloadFromLocalPersonalProfile = (ReloadFromLocalPersonalProfile) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, consistent with equals treating all instances as one.
        return 23392082;
    }

    @Override
    public final String toString() {
        return "ReloadFromLocalPersonalProfile";
    }
}

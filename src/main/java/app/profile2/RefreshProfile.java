/*
 * A single-instance profile action with value semantics: it equals any RefreshProfile, has a fixed
 * hash and prints its class name.
 */
package app.profile2;

public final class RefreshProfile implements ProfileAction {
    public static final RefreshProfile INSTANCE = new RefreshProfile();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Another RefreshProfile instance compares equal too, so equality does not depend on
        // INSTANCE being the only one.
        if (!(obj instanceof RefreshProfile)) {
            return false;
        }
        RefreshProfile refreshProfile = (RefreshProfile) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so every equal instance gives the same hash.
        return -1208549953;
    }

    @Override
    public final String toString() {
        return "RefreshProfile";
    }
}

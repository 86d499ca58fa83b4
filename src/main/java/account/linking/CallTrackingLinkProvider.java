/*
 * Stateless LinkProvider kept as the single INSTANCE. Equality checks only the type, so any two
 * instances compare equal, and hashCode returns a fixed constant to stay consistent with that.
 */
package account.linking;

public final class CallTrackingLinkProvider implements LinkProvider {
    public static final CallTrackingLinkProvider INSTANCE = new CallTrackingLinkProvider();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallTrackingLinkProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1272830403;
    }

    @Override
    public final String toString() {
        return "CallTrackingLinkProvider";
    }
}

/*
 * ShimmerEvent value recording whether the content is blocked. Equality compares only that flag.
 */
package app.profile.actions;

public final class ShimmerState implements ShimmerEvent {
    public final boolean isBlocked;

    public ShimmerState(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShimmerState)) {
            return false;
        }
        ShimmerState shimmerState = (ShimmerState) other;
        return this.isBlocked == shimmerState.isBlocked;
    }

    public int hashCode() {
        boolean z = this.isBlocked;
        // The hash is 1 for true and 0 for false, which keeps it consistent with equals.
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        // The text starts with "Shimmer" rather than the class name.
        return new StringBuilder("Shimmer(isBlocked=").append(this.isBlocked).append(")").toString();
    }
}

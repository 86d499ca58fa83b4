/*
 * Carries a ChatEvent with two independent, immutable block flags, compared and hashed field by
 * field.
 */
package app.chat.action;

public final class UpdateBlockState implements ChatEvent {
    public final boolean isBlockedByMe;
    public final boolean isBlockingMe;

    public UpdateBlockState(boolean isBlockedByMe, boolean isBlockingMe) {
        this.isBlockedByMe = isBlockedByMe;
        this.isBlockingMe = isBlockingMe;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UpdateBlockState) {
            UpdateBlockState updateBlockState = (UpdateBlockState) obj;
            // Both flags must match. An object of another type, or null, skips this branch and
            // yields false.
            if (this.isBlockedByMe != updateBlockState.isBlockedByMe || this.isBlockingMe != updateBlockState.isBlockingMe) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Maps the four flag combinations to 0, 1, 31 and 32, so no two distinct states share a
        // hash.
        return ((this.isBlockedByMe ? 1 : 0) * 31) + (this.isBlockingMe ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "UpdateBlockState(isBlockedByMe=" + this.isBlockedByMe + ", isBlockingMe=" + this.isBlockingMe + ")";
    }
}

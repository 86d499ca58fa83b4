/*
 * Immutable value holding one privacy flag. Equality compares only the flag through a
 * pattern-matching instanceof. The hash is 1 for private and 0 otherwise, so the two possible
 * values never collide.
 */
package profile.settings;

public final class UpdatePrivateProfile {
    public final boolean isPrivate;

    public UpdatePrivateProfile(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public final boolean isPrivate() {
        return this.isPrivate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdatePrivateProfile that)) return false;
        return isPrivate == that.isPrivate;
    }

    @Override
    public final int hashCode() {
        return isPrivate ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Prints as, for example, "UpdatePrivateProfile(isPrivate=true)".
        return new StringBuilder("UpdatePrivateProfile(isPrivate=").append(isPrivate).append(")").toString();
    }
}

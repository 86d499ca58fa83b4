/*
 * Immutable value object around one privacy flag; two instances are equal exactly when their flags
 * match.
 */
package app.profile.follow;

public final class PrivacyParams {
    public final boolean isPrivate;

    public PrivacyParams(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public final boolean isPrivate() {
        return isPrivate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrivacyParams)) return false;

        PrivacyParams params = (PrivacyParams) o;
        return isPrivate == params.isPrivate;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, so equal flags share a hash.
        return isPrivate ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The label says Params, not the class name.
        return "Params(isPrivate=" + isPrivate + ")";
    }
}

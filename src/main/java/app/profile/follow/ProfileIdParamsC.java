/*
 * Immutable value wrapping one profile id, with equality, hash and text all based on that id.
 */
package app.profile.follow;

public final class ProfileIdParamsC {
    public final int profileId;

    public ProfileIdParamsC(int profileId) {
        this.profileId = profileId;
    }

    public final int getProfileId() {
        return this.profileId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Instances of ProfileIdParamsA or ProfileIdParamsB with the same id never compare equal
        // here.
        if (!(o instanceof ProfileIdParamsC)) {
            return false;
        }
        return this.profileId == ((ProfileIdParamsC) o).profileId;
    }

    @Override
    public final int hashCode() {
        // The hash equals the id, so id 3 hashes to 3.
        return Integer.hashCode(this.profileId);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Params(profileId=").append(this.profileId).append(")").toString();
    }
}

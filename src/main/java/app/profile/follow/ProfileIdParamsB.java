/*
 * Immutable value wrapping one profile id, with equality, hash and text all based on that id.
 */
package app.profile.follow;

public final class ProfileIdParamsB {
    public final int profileId;

    public ProfileIdParamsB(int profileId) {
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
        // Instances of ProfileIdParamsA or ProfileIdParamsC with the same id never compare equal
        // here.
        if (!(o instanceof ProfileIdParamsB)) {
            return false;
        }
        return this.profileId == ((ProfileIdParamsB) o).profileId;
    }

    @Override
    public final int hashCode() {
        // The hash equals the id, so id 9 hashes to 9.
        return Integer.hashCode(this.profileId);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Params(profileId=").append(this.profileId).append(")").toString();
    }
}

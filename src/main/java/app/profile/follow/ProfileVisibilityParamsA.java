/*
 * Immutable pair of a profile id and a public flag, with value equality over both fields.
 */
package app.profile.follow;

public final class ProfileVisibilityParamsA {
    public final boolean isPublic;
    public final int profileId;

    /**
     * Arguments arrive as profileId then isPublic, the reverse of the field declaration order.
     */
    public ProfileVisibilityParamsA(int profileId, boolean isPublic) {
        this.profileId = profileId;
        this.isPublic = isPublic;
    }

    public final int getProfileId() {
        return this.profileId;
    }

    public final boolean isPublic() {
        return this.isPublic;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileVisibilityParamsA)) {
            return false;
        }
        ProfileVisibilityParamsA profileVisibilityParamsA = (ProfileVisibilityParamsA) o;
        return this.profileId == profileVisibilityParamsA.profileId && this.isPublic == profileVisibilityParamsA.isPublic;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.profileId);
        // The hash is profileId*31 plus 1 when public, otherwise plus 0. For example, profileId 10
        // gives 311 when public and 310 when not, so the two states hash apart.
        return (hashCode * 31) + (this.isPublic ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints Params(profileId=10, isPublic=true) for the public case above.
        StringBuilder stringBuilder = new StringBuilder("Params(profileId=").append(this.profileId).append(", isPublic=");
        stringBuilder.append(this.isPublic);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}

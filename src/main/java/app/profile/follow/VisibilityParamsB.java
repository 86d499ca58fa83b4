/*
 * Immutable pair of a profile id and a public flag, with value equality over both fields.
 */
package app.profile.follow;

public final class VisibilityParamsB {
    public final boolean isPublic;
    public final int profileId;

    public VisibilityParamsB(int profileId, boolean isPublic) {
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
        // Because of the instanceof test, a ProfileVisibilityParamsA with the same values never
        // equals this one.
        if (!(o instanceof VisibilityParamsB)) {
            return false;
        }
        VisibilityParamsB visibilityParamsB = (VisibilityParamsB) o;
        return this.profileId == visibilityParamsB.profileId && this.isPublic == visibilityParamsB.isPublic;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.profileId);
        // The hash is profileId*31 plus 1 when public. For example, profileId 4 and not public
        // gives 124.
        return (hashCode * 31) + (this.isPublic ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints Params(profileId=4, isPublic=false) for that case.
        StringBuilder stringBuilder = new StringBuilder("Params(profileId=").append(this.profileId).append(", isPublic=");
        stringBuilder.append(this.isPublic);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}

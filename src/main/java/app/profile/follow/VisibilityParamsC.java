/*
 * Immutable pair of a profile id and a public flag, with value equality over both fields.
 */
package app.profile.follow;

public final class VisibilityParamsC {
    public final boolean isPublic;
    public final int profileId;

    /**
     * Only getProfileId is exposed as a getter; the flag is read through the public field.
     */
    public VisibilityParamsC(int profileId, boolean isPublic) {
        this.profileId = profileId;
        this.isPublic = isPublic;
    }

    public final int getProfileId() {
        return this.profileId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VisibilityParamsC)) {
            return false;
        }
        VisibilityParamsC visibilityParamsC = (VisibilityParamsC) o;
        return this.profileId == visibilityParamsC.profileId && this.isPublic == visibilityParamsC.isPublic;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.profileId);
        // The hash is profileId*31 plus 1 when public. For example, profileId 2 and public gives
        // 63.
        return (hashCode * 31) + (this.isPublic ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints Params(profileId=2, isPublic=true) for that case.
        StringBuilder stringBuilder = new StringBuilder("Params(profileId=").append(this.profileId).append(", isPublic=");
        stringBuilder.append(this.isPublic);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}

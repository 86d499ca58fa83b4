/*
 * Immutable value for a profile id and a public flag, whose equality, hash and text use all three
 * fields.
 */
package app.profile.follow2;

public final class ProfileParams {
    public final int profileId;
    public final boolean isPublic;
    public final boolean notify;

    public ProfileParams(int profileId, boolean isPublic) {
        this.profileId = profileId;
        this.isPublic = isPublic;
        // The only constructor fixes notify to true, so two instances can differ only by profileId
        // or isPublic.
        this.notify = true;
    }

    public final boolean isNotify() {
        return notify;
    }

    public final int getProfileId() {
        return profileId;
    }

    public final boolean isPublic() {
        return isPublic;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ProfileParams))
            return false;
        ProfileParams params = (ProfileParams)other;
        if (profileId != params.profileId)
            return false;
        if (isPublic != params.isPublic)
            return false;
        return notify == params.notify;
    }

    @Override
    public int hashCode() {
        // Example: profileId 7, isPublic true and notify true give (31*7 + 1)*31 + 1 = 6759.
        return ((31 * profileId
                 + (isPublic ? 1 : 0))
                * 31)
                + (notify ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Params(profileId=");
        stringBuilder.append(profileId).append(", isPublic=").append(isPublic).append(", notify=");
        // Prints, for example, Params(profileId=7, isPublic=true, notify=true).
        return stringBuilder.append(notify).append(")").toString();
    }
}

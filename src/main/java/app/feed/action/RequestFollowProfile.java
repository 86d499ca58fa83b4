/*
 * Immutable feed action naming a profile to follow and whether that profile is public. Both values
 * decide equality, hashing and the printed form.
 */
package app.feed.action;

public final class RequestFollowProfile implements FeedAction {
    public final int profileId;
    public final boolean isPublic;

    public RequestFollowProfile(final int profileId, final boolean isPublic) {
        this.profileId = profileId;
        this.isPublic = isPublic;
    }

    public int getProfileId() {
        return this.profileId;
    }

    public boolean isPublic() {
        return this.isPublic;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RequestFollowProfile)) return false;

        RequestFollowProfile other = (RequestFollowProfile) obj;

        return this.profileId == other.profileId &&
                this.isPublic == other.isPublic;
    }

    @Override
    public int hashCode() {
        int result = profileId;
        // 31-multiplier combine. profileId 10 with isPublic true gives 31*10+1 = 311, and with
        // false gives 310, so the flag always changes the hash.
        result = 31 * result + (isPublic ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RequestFollowProfile(profileId=" + profileId + ", isPublic=" + isPublic + ")";
    }
}

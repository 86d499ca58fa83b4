/*
 * Feed action that names a profile by id together with a public flag. Equality compares both
 * fields, and the hash code combines them, so the same id with different flags counts as two
 * distinct actions.
 */
package app.feed.action;

public final class UnFollowProfile implements FeedAction {
    public final int profileId;
    public final boolean isPublic;

    public UnFollowProfile(int profileId, boolean isPublic) {
        this.profileId = profileId;
        this.isPublic = isPublic;
    }

    public final int getProfileId() {
        return profileId;
    }

    public final boolean isPublic() {
        return isPublic;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnFollowProfile)) {
            return false;
        }
        UnFollowProfile that = (UnFollowProfile) other;
        if (this.profileId != that.profileId) {
            return false;
        }
        return this.isPublic == that.isPublic;
    }

    @Override
    public final int hashCode() {
        // The hash is profileId times 31, plus 1 when public and 0 otherwise. For example, id 5
        // public gives 156 and id 5 private gives 155. For large ids the multiplication wraps
        // around, which still keeps the hash consistent with equals.
        int hash = this.profileId * 31;
        int publicBit = this.isPublic ? 1 : 0;
        if (publicBit != 0) {
            publicBit = 1;
        }
        return hash + publicBit;
    }

    @Override
    public final String toString() {
        // Prints, for example, UnFollowProfile(profileId=5, isPublic=true).
        return "UnFollowProfile(profileId=" + this.profileId + ", isPublic=" + this.isPublic + ")";
    }
}

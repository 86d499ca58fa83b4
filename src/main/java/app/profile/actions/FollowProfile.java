/*
 * Immutable ProfileEvent that asks to follow the profile with the given id and records whether
 * that profile is public. Two events are equal only when both fields match.
 */
package app.profile.actions;

public final class FollowProfile implements ProfileEvent {
    public final boolean isPublic;
    public final int profileId;

    public FollowProfile(int profileId, boolean isPublic) {
        this.profileId = profileId;
        this.isPublic = isPublic;
    }

    public final int getProfileId() {
        return this.profileId;
    }

    public final boolean isPublic() {
        return this.isPublic;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FollowProfile)) {
            return false;
        }
        FollowProfile followProfile = (FollowProfile) other;
        return this.profileId == followProfile.profileId && this.isPublic == followProfile.isPublic;
    }

    public int hashCode() {
        // Example: profileId 5 gives 5*31 = 155, plus 1 when public, so 156. A private profile
        // keeps 155, so the flag always changes the hash.
        int i = this.profileId * 31;
        boolean z = this.isPublic;
        return i + (z ? 1 : z ? 1 : 0);
    }

    public String toString() {
        return "FollowProfile(profileId=" + this.profileId + ", isPublic=" + this.isPublic + ")";
    }
}

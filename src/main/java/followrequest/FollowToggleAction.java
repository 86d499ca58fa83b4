/*
 * Immutable request action with a profile id and public flag taken from the caller; equals and
 * hashCode compare both values.
 */
package followrequest;

public  final
class FollowToggleAction implements RequestAction {
    public final int profileId;
    public final boolean isPublic;

    public FollowToggleAction(int profileId, boolean isPublic) {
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
    public final boolean equals(Object other) {
        // Only another FollowToggleAction with equal profileId and isPublic matches, even if an
        // action of another class holds the same values.
        if (this == other) {
            return true;
        } else if (!(other instanceof FollowToggleAction)) {
            return false;
        } else {
            FollowToggleAction that = (FollowToggleAction)other;
            if (this.profileId != that.profileId) {
                return false;
            } else if (this.isPublic != that.isPublic) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hash adds 1 for a public action to profileId times 31; profileId 2 gives 62 when private
        // and 63 when public.
        int hash = this.profileId * 31;
        int flag = this.isPublic ? 1 : 0;
        int result;
        if (flag != 0) {
            result = flag;
        } else {
            result = 0;
        }

        return hash + result;
    }

    @Override
    public final String toString() {
        return "UnFollow(profileId=" + this.profileId + ", isPublic=" + this.isPublic + ")";
    }
}

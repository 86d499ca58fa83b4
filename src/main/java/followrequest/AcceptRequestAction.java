/*
 * Immutable request action carrying a profile id; the only constructor fixes isPublic to false,
 * and equality and hashing use both fields.
 */
package followrequest;

public  final
class AcceptRequestAction implements RequestAction {
    public final int profileId;
    public final boolean isPublic;

    public AcceptRequestAction(int profileId) {
        this.profileId = profileId;
        this.isPublic = false;
    }

    public final int getProfileId() {
        return this.profileId;
    }

    public final boolean isPublic() {
        return this.isPublic;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another AcceptRequestAction with the same profileId and isPublic; the
        // class is final, so subclasses cannot break symmetry.
        if (this == other) {
            return true;
        } else if (!(other instanceof AcceptRequestAction)) {
            return false;
        } else {
            AcceptRequestAction that = (AcceptRequestAction)other;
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
        // Hash is profileId times 31 plus 1 when isPublic is true: profileId 5 gives 155, or 156
        // if public, and these instances always take the false case.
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
        return "DeleteRequestFollow(profileId=" + this.profileId + ", isPublic=" + this.isPublic + ")";
    }
}

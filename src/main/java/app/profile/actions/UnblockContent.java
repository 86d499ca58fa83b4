/*
 * ProfileEvent asking to unblock content for one profile id. Equality compares only that id, and
 * the hash is the id itself, so UnblockContent(7) hashes to 7.
 */
package app.profile.actions;

public final class UnblockContent implements ProfileEvent {
    public final int profileId;

    public UnblockContent(int profileId) {
        this.profileId = profileId;
    }

    public final int getProfileId() {
        return this.profileId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UnblockContent) && this.profileId == ((UnblockContent) other).profileId;
    }

    public int hashCode() {
        return this.profileId;
    }

    public String toString() {
        return new StringBuilder("UnblockContent(profileId=").append(this.profileId).append(")").toString();
    }
}

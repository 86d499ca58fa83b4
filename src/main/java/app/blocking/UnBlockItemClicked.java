/*
 * Blocking action carrying one profile id; it is compared, hashed and printed by that id alone.
 */
package app.blocking;

public final class UnBlockItemClicked implements BlockAction {
    public final int profileId;

    public final int getProfileId() {
        return this.profileId;
    }

    public UnBlockItemClicked(int i) {
        this.profileId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof UnBlockItemClicked) && this.profileId == ((UnBlockItemClicked) obj).profileId);
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so equal actions hash alike.
        return this.profileId;
    }

    @Override
    public final String toString() {
        // For profileId 42 this yields UnBlockItemClicked(profileId=42).
        return new StringBuilder("UnBlockItemClicked(profileId=").append(this.profileId).append(")").toString();
    }
}

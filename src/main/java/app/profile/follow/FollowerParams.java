/*
 * Immutable value carrying one follower profile id, compared, hashed and printed by that id alone.
 */
package app.profile.follow;

public final class FollowerParams {
    public final int followerProfileId;

    public FollowerParams(int followerProfileId) {
        this.followerProfileId = followerProfileId;
    }

    public final int getFollowerProfileId() {
        return this.followerProfileId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test means another params class holding the same id is never equal to
        // this one.
        if (!(o instanceof FollowerParams)) {
            return false;
        }
        return this.followerProfileId == ((FollowerParams) o).followerProfileId;
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself, because Integer.hashCode returns its argument.
        return Integer.hashCode(this.followerProfileId);
    }

    @Override
    public final String toString() {
        // Prints Params(followerProfileId=5) for id 5; the text does not name the class.
        return new StringBuilder("Params(followerProfileId=").append(this.followerProfileId).append(")").toString();
    }
}

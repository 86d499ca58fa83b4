/*
 * Immutable value object around one follower profile id; equality, hash and text all come from
 * that single int.
 */
package app.profile.follow;

public final class FollowerProfileParams {
    public final int followerProfileId;

    public FollowerProfileParams(int followerProfileId) {
        this.followerProfileId = followerProfileId;
    }

    public final int getFollowerProfileId() {
        return followerProfileId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FollowerProfileParams)) return false;

        FollowerProfileParams params = (FollowerProfileParams) o;
        return followerProfileId == params.followerProfileId;
    }

    @Override
    public final int hashCode() {
        // The id is its own hash, so id 42 hashes to 42 and equal ids always share a hash as
        // equals requires.
        return followerProfileId;
    }

    @Override
    public final String toString() {
        return "Params(followerProfileId=" + followerProfileId + ")";
    }
}

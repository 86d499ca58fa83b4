/*
 * FeedAction that carries a feed id and asks for that feed's profile list. Equality, hashing and
 * toString all depend on feedId alone.
 */
package dj;

public final class GetListProfile implements FeedAction {
    public final int feedId;

    public GetListProfile(int i) {
        this.feedId = i;
    }

    public final int getFeedId() {
        return this.feedId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetListProfile)) {
            return false;
        }
        // Two instances that both hold feedId 7 are equal, and hashCode gives them the same hash.
        if (this.feedId == ((GetListProfile) obj).feedId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.feedId);
    }

    @Override
    public final String toString() {
        return "GetListProfile(feedId=" + this.feedId + ')';
    }
}

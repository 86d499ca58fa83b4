/*
 * Immutable ReplyRequest value naming a feed and whether this is its first load; equality, hashing
 * and the string form cover both fields, and getReplyId returns the feed ID.
 */
package search.effect;

public final class GetReplyRequest implements ReplyRequest {

    public final int getFeedId() {
        return this.feedId;
    }

    public final boolean isFirstLoad() {
        return this.isFirstLoad;
    }

    public final int feedId;
    public final boolean isFirstLoad;

    public GetReplyRequest(final int feedId, final boolean isFirstLoad) {
        this.feedId = feedId;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof GetReplyRequest))
            return false;
        GetReplyRequest request = (GetReplyRequest) other;
        // Requests for the same feed that differ only in isFirstLoad are not equal.
        if (this.feedId != request.feedId)
            return false;
        return this.isFirstLoad == request.isFirstLoad;
    }

    @Override
    public int hashCode() {
        int hash = this.feedId * 31;
        // flag is 1 for a first load and 0 otherwise; for example feedId 7 with isFirstLoad true
        // hashes to 217 + 1 = 218.
        int flag = this.isFirstLoad ? 1 : 0;
        if (this.isFirstLoad)
            flag = 1;
        return hash + flag;
    }

    @Override
    public String toString() {
        return "GetReply(feedId=" + this.feedId + ", isFirstLoad=" + this.isFirstLoad + ")";
    }

    /** The feed whose replies to load, under the name the view model reads. */
    public final int getReplyId() {
        return this.feedId;
    }
}

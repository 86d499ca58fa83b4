/*
 * Immutable ReplyKey value holding a posted ID, a posting ID and a position, all three used for
 * equality, hashing and the string form.
 */
package search.effect;

public final class ReplyPosted implements ReplyKey {

    /**
     * The ID associated with the posted reply.
     */
    public final int postedId;

    /**
     * The ID of the posting.
     */
    public final int postingId;

    /**
     * The position index.
     */
    public final int position;

    public ReplyPosted(final int postedId, final int postingId, final int position) {
        this.postedId = postedId;
        this.postingId = postingId;
        this.position = position;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        // Only ReplyPosted instances can be equal, and each of the three fields must match.
        if (!(other instanceof ReplyPosted))
            return false;
        ReplyPosted posted = (ReplyPosted) other;
        if (this.postedId != posted.postedId)
            return false;
        if (this.postingId != posted.postingId)
            return false;
        return this.position == posted.position;
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31 as (postedId*31 + postingId)*31 + position; for example
        // (1, 2, 3) gives 33*31 + 3 = 1026.
        int hash = (this.postedId * 31 + this.postingId) * 31;
        return hash + this.position;
    }

    @Override
    public String toString() {
        return "ReplyPosted(postedId=" + this.postedId + ", postingId=" + this.postingId + ", position=" + this.position + ")";
    }

}

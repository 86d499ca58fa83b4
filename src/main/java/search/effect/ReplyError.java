/*
 * Immutable ReplyKey value holding a posting ID and a position, compared, hashed and printed by
 * both fields.
 */
package search.effect;

public final class ReplyError implements ReplyKey {

    /**
     * The ID of the posting.
     */
    public final int postingId;

    /**
     * The position index.
     */
    public final int position;

    public ReplyError(final int postingId, final int position) {
        this.postingId = postingId;
        this.position = position;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ReplyError))
            return false;
        ReplyError error = (ReplyError) other;
        if (this.postingId != error.postingId)
            return false;
        // Two errors match only when both the posting ID and the position agree.
        return this.position == error.position;
    }

    @Override
    public int hashCode() {
        // 31*postingId + position; for example (4, 2) hashes to 126.
        int hash = this.postingId * 31;
        return hash + this.position;
    }

    @Override
    public String toString() {
        return "ReplyError(postingId=" + this.postingId + ", position=" + this.position + ")";
    }

}

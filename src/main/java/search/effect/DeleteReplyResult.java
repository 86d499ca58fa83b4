/*
 * Immutable ReplyKey value holding a reply ID and its parent ID, compared, hashed and printed by
 * both fields.
 */
package search.effect;

public final class DeleteReplyResult implements ReplyKey {

    /**
     * The ID of the reply.
     */
    public final int replyId;

    /**
     * The ID of the reply's parent.
     */
    public final int parentId;

    public DeleteReplyResult(final int replyId, final int parentId) {
        this.replyId = replyId;
        this.parentId = parentId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        // Only this class passes the check, so a DeleteReplyRequest with equal IDs is not equal to
        // this.
        if (!(other instanceof DeleteReplyResult))
            return false;
        DeleteReplyResult reply = (DeleteReplyResult) other;
        if (this.replyId != reply.replyId)
            return false;
        return this.parentId == reply.parentId;
    }

    @Override
    public int hashCode() {
        // 31*replyId + parentId, for example (2, 3) gives 65; distinct pairs such as (1, 34) can
        // share a hash and are told apart by equals.
        int hash = this.replyId * 31;
        return hash + this.parentId;
    }

    @Override
    public String toString() {
        return "DeleteReply(replyId=" + this.replyId + ", parentId=" + this.parentId + ")";
    }

}

/*
 * Immutable ReplyRequest value holding a reply ID and parent ID, with equality, hashing and the
 * string form based on both fields.
 */
package search.effect;

public final class PendingDeleteReply implements ReplyRequest {
    public final int getReplyId() {
        return this.replyId;
    }

    public final int getParentId() {
        return this.parentId;
    }

    public final int replyId;

    public final int parentId;

    public PendingDeleteReply(final int replyId, final int parentId) {
        this.replyId = replyId;
        this.parentId = parentId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        // Only PendingDeleteReply instances can be equal, so a DeleteReplyRequest with the same
        // IDs does not match.
        if (!(other instanceof PendingDeleteReply))
            return false;
        PendingDeleteReply request = (PendingDeleteReply) other;
        if (this.replyId != request.replyId)
            return false;
        return this.parentId == request.parentId;
    }

    @Override
    public int hashCode() {
        // 31*replyId + parentId; for example (4, 1) hashes to 125.
        int hash = this.replyId * 31;
        return hash + this.parentId;
    }

    @Override
    public String toString() {
        return "PendingDeleteReply(replyId=" + this.replyId + ", parentId=" + this.parentId + ")";
    }

}

/*
 * Immutable ReplyRequest value pairing a reply ID with its parent ID; equality, hashing and the
 * string form all use both fields.
 */
package search.effect;

public final class DeleteReplyRequest implements ReplyRequest {

    public final int getReplyId() {
        return this.replyId;
    }

    public final int getParentId() {
        return this.parentId;
    }

    public final int replyId;
    public final int parentId;

    public DeleteReplyRequest(final int replyId, final int parentId) {
        this.replyId = replyId;
        this.parentId = parentId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        // Only another DeleteReplyRequest can be equal, so a DeleteReplyResult with the same IDs
        // is not.
        if (!(other instanceof DeleteReplyRequest))
            return false;
        DeleteReplyRequest request = (DeleteReplyRequest) other;
        if (this.replyId != request.replyId)
            return false;
        return this.parentId == request.parentId;
    }

    @Override
    public int hashCode() {
        // The hash is 31*replyId + parentId; for example (2, 3) gives 65.
        int hash = this.replyId * 31;
        return hash + this.parentId;
    }

    @Override
    public String toString() {
        return "DeleteReply(replyId=" + this.replyId + ", parentId=" + this.parentId + ")";
    }
}

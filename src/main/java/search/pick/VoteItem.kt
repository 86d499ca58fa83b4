/*
 * One vote summary row, where either field may be null; VoteViewHolder checks each for null to
 * pick what to show.
 */
package search.pick

import io.ixteto.core.data.model.SearchVoteInfo

data class VoteItem(
    val voteInfo: SearchVoteInfo?,
    val remainingTime: String?,
) {
    override fun toString(): String =
        "Item(voteInfo=$voteInfo, remainingTime=$remainingTime)"
}

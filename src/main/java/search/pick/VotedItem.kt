/*
 * A candidate row that also records whether the current user voted; toString prints all three
 * fields.
 */
package search.pick

import io.ixteto.core.data.model.Candidate

data class VotedItem(
    override val id: String,
    override val candidate: Candidate,
    val isVotedByMe: Boolean
) : CandidateItem {
    /** The voted row's name for [isVotedByMe]. */
    val votedByMe: Boolean get() = isVotedByMe

    override fun toString(): String =
        "Voted(id=$id, candidate=$candidate, isVotedByMe=$isVotedByMe)"
}

/*
 * Holds a candidate row that is in voting, by id; toString prints the id and the candidate.
 */
package search.pick

import io.ixteto.core.data.model.Candidate

data class VotingItem(
    override val id: String,
    override val candidate: Candidate
) : CandidateItem {
    override fun toString(): String =
        "Voting(id=$id, candidate=$candidate)"
}

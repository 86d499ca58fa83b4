/*
 * Holds a blocked candidate row by id; toString prints the id and the candidate.
 */
package search.pick

import io.ixteto.core.data.model.Candidate

data class BlockedItem(
    override val id: String,
    override val candidate: Candidate
) : CandidateItem {
    override fun toString(): String =
        "Blocked(id=$id, candidate=$candidate)"
}

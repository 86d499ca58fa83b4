/*
 * Holds a default candidate row by id; toString prints the id and the candidate.
 */
package search.pick

import io.ixteto.core.data.model.Candidate

data class DefaultItem(
    override val id: String,
    override val candidate: Candidate
) : CandidateItem {
    override fun toString(): String =
        "Default(id=$id, candidate=$candidate)"
}

package app.search.pick

import io.ixteto.core.data.model.Candidate

/**
 * Carries the candidate to be unblocked.
 */
data class UnblockCandidate(val candidate: Candidate) : UnblockAction

/** A request of the first tab to unblock a candidate's profile. */
interface UnblockAction : PickEvent

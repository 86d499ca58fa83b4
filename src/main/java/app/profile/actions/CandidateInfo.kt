/*
 * Wraps a single Candidate as a ShimmerEvent value.
 */
package app.profile.actions

import io.ixteto.core.data.model.Candidate

data class CandidateInfo(
    val candidate: Candidate,
) : ShimmerEvent

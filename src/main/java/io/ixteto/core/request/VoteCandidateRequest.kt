package io.ixteto.core.request

/**
 * Request body for vote candidate api call
 */
data class VoteCandidateRequest(
    private val celpickVoteCandidateId: Int,
)

/*
 * Maps vote responses to domain models: toValbeTor defaults its own null fields to empty or zero
 * and hands the nested candidate to toCandidate.
 */
package io.ixteto.core.data.model.response

import extensions.orZero as NotNull

import io.ixteto.core.data.model.CelpickVoteCandidate
import io.ixteto.core.data.model.ValbeTor

/**
 * Accepts a null receiver and still builds a candidate, with isWin defaulting to false.
 */
fun CelpickVoteCandidateResponse?.toCandidate(): CelpickVoteCandidate {
    return CelpickVoteCandidate(
        feedId = this?.feedId.NotNull(),
        isWin = this?.isWin ?: false,
        ranking = this?.ranking.NotNull()
    )
}

/**
 * The receiver must be non-null, but its nested candidate may be null.
 */
fun ValbeTorResponse.toValbeTor(): ValbeTor {
    return ValbeTor(
        voteDay = this.voteDay ?: "",
        voteWinnerPoint = this.voteWinnerPoint ?: 0.0,
        celpickVoteCandidate = this.celpickVoteCandidate.toCandidate()
    )
}

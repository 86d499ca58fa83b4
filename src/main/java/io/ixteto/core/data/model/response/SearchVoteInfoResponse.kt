/*
 * Maps a possibly null VoteInfoResponse into SearchVoteInfo, so a null receiver still yields an
 * object.
 */
package io.ixteto.core.data.model.response

import extensions.orZero
import io.ixteto.core.data.model.SearchVoteInfo

fun VoteInfoResponse?.toSearchVoteInfo(): SearchVoteInfo {
    // Numbers pass through orZero, voteDay falls back to an empty string, and the voted candidate
    // id stays nullable.
    return SearchVoteInfo(
        this?.id.orZero(),
        this?.fee.orZero(),
        this?.voteCount.orZero(),
        this?.voteDay ?: "",
        this?.votedCandidate?.id
    )
}

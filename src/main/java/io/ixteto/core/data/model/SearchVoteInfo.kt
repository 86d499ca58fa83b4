/*
 * Data class, so equality, hashing and toString cover all five fields.
 */
package io.ixteto.core.data.model

data class SearchVoteInfo(val id: Int, val fee: Int, val voteCount: Int, val voteDay: String, val votedCandidateId: Int?)

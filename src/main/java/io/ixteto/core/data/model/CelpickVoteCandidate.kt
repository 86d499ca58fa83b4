/*
 * Holds a feed's vote result: whether it won, and its ranking.
 */
package io.ixteto.core.data.model

data class CelpickVoteCandidate(val feedId: Int, val isWin: Boolean, val ranking: Int)

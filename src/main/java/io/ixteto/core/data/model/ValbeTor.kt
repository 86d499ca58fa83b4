/*
 * Holds a vote day, the winner's point value and a CelpickVoteCandidate, and is compared and
 * hashed by all three.
 */
package io.ixteto.core.data.model

class ValbeTor constructor(
    val voteDay: String,
    val voteWinnerPoint: Double,
    val celpickVoteCandidate: CelpickVoteCandidate
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValbeTor) return false

        if (voteDay != other.voteDay) return false
        // Only a compareTo result of 0 counts as a match, so points that differ by any amount,
        // however small, make the instances unequal.
        if (voteWinnerPoint.compareTo(other.voteWinnerPoint) != 0) return false
        if (celpickVoteCandidate != other.celpickVoteCandidate) return false

        return true
    }

    /**
     * Hashes the same three fields that equals uses, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = voteDay.hashCode()
        result = 31 * result + voteWinnerPoint.hashCode()
        result = 31 * result + celpickVoteCandidate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ValbeTor(voteDay=$voteDay, voteWinnerPoint=$voteWinnerPoint, celpickVoteCandidate=$celpickVoteCandidate)"
    }

}

/*
 * Describes one ranking row, exposed as a ListItem: its id, the vote day, the winner's points and
 * the candidate's pick status. Equality and hashing both cover all four fields, so a change in any
 * of them makes two rows different.
 */
package app.valbetor

import app.list.ListItem

class PickRankInfo(
    override val id: String,
    val voteDay: String,
    val voteWinnerPoint: Double,
    val voteCandidate: PickStatus
) :
    ListItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickRankInfo) return false

        if (id != other.id) return false
        if (voteDay != other.voteDay) return false
        // Double.compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches Double.hashCode, so equal rows always hash alike.
        if (voteWinnerPoint.compareTo(other.voteWinnerPoint) != 0) return false
        if (voteCandidate != other.voteCandidate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + voteDay.hashCode()
        result = 31 * result + voteWinnerPoint.hashCode()
        result = 31 * result + voteCandidate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ValbeTorItem(id=$id, voteDay=$voteDay, voteWinnerPoint=$voteWinnerPoint, voteCandidate=$voteCandidate)"
    }
}

/*
 * Immutable event naming a candidate id and that candidate's profile id. Two events are equal only
 * when both ids match.
 */
package app.search.pick;

public final class VoteCandidate implements PickEvent {
    public final int candidateId;
    public final int candidateProfileId;

    public VoteCandidate(int candidateId, int candidateProfileId) {
        this.candidateId = candidateId;
        this.candidateProfileId = candidateProfileId;
    }

    public final int getCandidateId() {
        return this.candidateId;
    }

    public final int getCandidateProfileId() {
        return this.candidateProfileId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoteCandidate)) {
            return false;
        }
        VoteCandidate voteCandidate = (VoteCandidate) other;
        return this.candidateId == voteCandidate.candidateId
                && this.candidateProfileId == voteCandidate.candidateProfileId;
    }

    public final int hashCode() {
        // Example: ids (2, 5) hash to 2*31+5 = 67. Large ids simply wrap on int overflow, which
        // keeps the hash consistent with equals.
        return this.candidateId * 31 + this.candidateProfileId;
    }

    public final String toString() {
        // For ids (2, 5) this builds VoteCandidate(candidateId=2, candidateProfileId=5).
        StringBuilder sb = new StringBuilder("VoteCandidate(candidateId=");
        sb.append(this.candidateId);
        sb.append(", candidateProfileId=");
        return sb.append(this.candidateProfileId).append(")").toString();
    }
}

/*
 * Immutable value object wrapping one candidate id; equals, hashCode and toString all read only
 * that int, so two instances with the same id are interchangeable, for example as map keys.
 */
package app.editor.engine;

public final class CandidateParams {
    public final int candidateId;

    public CandidateParams(int candidateId) {
        this.candidateId = candidateId;
    }

    public final int getCandidateId() {
        return candidateId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CandidateParams)) {
            return false;
        }
        CandidateParams params = (CandidateParams) other;
        return candidateId == params.candidateId;
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, which stays consistent with equals; for example id 7 hashes
        // to 7 and prints as Params(candidateId=7).
        return candidateId;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Params(candidateId=").append(candidateId).append(")").toString();
    }
}

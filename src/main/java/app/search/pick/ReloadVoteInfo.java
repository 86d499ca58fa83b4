/*
 * Immutable event carrying two flags, reloadCandidate and notifyIfPreparing. Two events are equal
 * only when both flags match.
 */
package app.search.pick;

public final class ReloadVoteInfo implements PickEvent {
    public final boolean reloadCandidate;
    public final boolean notifyIfPreparing;

    public ReloadVoteInfo(boolean reloadCandidate, boolean notifyIfPreparing) {
        this.reloadCandidate = reloadCandidate;
        this.notifyIfPreparing = notifyIfPreparing;
    }

    public final boolean getNotifyIfPreparing() {
        return this.notifyIfPreparing;
    }

    public final boolean getReloadCandidate() {
        return this.reloadCandidate;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReloadVoteInfo)) {
            return false;
        }
        ReloadVoteInfo reloadVoteInfo = (ReloadVoteInfo) other;
        return this.reloadCandidate == reloadVoteInfo.reloadCandidate
                && this.notifyIfPreparing == reloadVoteInfo.notifyIfPreparing;
    }

    public final int hashCode() {
        // Example: (true, false) hashes to 31, (false, true) to 1, (true, true) to 32 and (false,
        // false) to 0, so all four combinations get distinct hashes.
        return (this.reloadCandidate ? 1 : 0) * 31
                + (this.notifyIfPreparing ? 1 : 0);
    }

    public final String toString() {
        // The text labels the first flag isReloadCandidate rather than using the field name.
        return "ReloadVoteInfo(isReloadCandidate=" + this.reloadCandidate
                + ", notifyIfPreparing=" + this.notifyIfPreparing + ")";
    }
}

/*
 * An EditorAction holding a target position in milliseconds. Two actions are equal when their
 * positions are equal.
 */
package editor.action;

public final class SeekTo implements EditorAction {
    public final int positionMs;

    public SeekTo(int positionMs) {
        this.positionMs = positionMs;
    }

    public final int getPositionMs() {
        return positionMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekTo)) {
            return false;
        }
        int otherPositionMs = ((SeekTo) other).positionMs;
        return this.positionMs == otherPositionMs;
    }

    @Override
    public final int hashCode() {
        // For example, 1000 gives 31001. Large positions wrap around in int arithmetic, but equal
        // positions still give equal hashes.
        return positionMs * 31 + 1;
    }

    // autoPlay is always true for this action
    @Override
    public final String toString() {
        return new StringBuilder("SeekTo(positionMs=").append(positionMs).append(", autoPlay=true)").toString();
    }
}

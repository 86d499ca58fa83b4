/*
 * Immutable VideoAction wrapping a single boolean isStopped, with value equality and no accessor
 * besides the public field.
 */
package app.editor.action2;

public final class RecordingStateChanged implements VideoAction {
    public final boolean isStopped;

    @Override
    public String toString() {
        return "RecordingStateChanged(isStopped=" + this.isStopped + ")";
    }

    @Override
    public int hashCode() {
        // Only two hash values occur, 1 when stopped and 0 otherwise, so the two possible states
        // never collide.
        return this.isStopped ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RecordingStateChanged) {
                RecordingStateChanged that = (RecordingStateChanged) other;
                if (this.isStopped == that.isStopped) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public RecordingStateChanged(boolean isStopped) {
        this.isStopped = isStopped;
    }
}

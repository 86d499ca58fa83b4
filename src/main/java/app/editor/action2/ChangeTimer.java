/*
 * Immutable EditorAction holding one int timer, compared and hashed by that value alone.
 */
package app.editor.action2;

public final class ChangeTimer implements EditorAction {
    public final int timer;

    @Override
    public String toString() {
        return "ChangeTimer(timer=" + this.timer + ")";
    }

    @Override
    public int hashCode() {
        // The timer itself is the hash, e.g. ChangeTimer(3) hashes to 3, so equal timers always
        // give equal hashes.
        return this.timer;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChangeTimer) {
                ChangeTimer that = (ChangeTimer) other;
                if (this.timer == that.timer) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * No range check is made, so zero and negative values are stored as given.
     */
    public ChangeTimer(int timer) {
        this.timer = timer;
    }

    public final int getTimer() {
        return this.timer;
    }
}

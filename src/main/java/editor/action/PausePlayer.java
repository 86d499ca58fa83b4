/*
 * A stateless EditorAction with no fields, shared through INSTANCE.
 */
package editor.action;

public final class PausePlayer implements EditorAction {
    public static final PausePlayer INSTANCE = new PausePlayer();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PausePlayer)) {
            return false;
        }
        // Any two instances are equal, which matches the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1977030274;
    }

    @Override
    public final String toString() {
        return "PausePlayer";
    }
}

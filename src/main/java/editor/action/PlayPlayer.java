/*
 * A stateless EditorAction with no fields, shared through INSTANCE.
 */
package editor.action;

public final class PlayPlayer implements EditorAction {
    public static final PlayPlayer INSTANCE = new PlayPlayer();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayPlayer)) {
            return false;
        }
        // Any two instances are equal, which matches the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1017859126;
    }

    @Override
    public final String toString() {
        return "PlayPlayer";
    }
}

/*
 * A stateless EditorAction with no fields, shared through INSTANCE.
 */
package editor.action;

public final class SwitchPlayerState implements EditorAction {
    public static final SwitchPlayerState INSTANCE = new SwitchPlayerState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwitchPlayerState)) {
            return false;
        }
        // Any two instances are equal, which matches the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return 2135313447;
    }

    @Override
    public final String toString() {
        return "SwitchPlayerState";
    }
}

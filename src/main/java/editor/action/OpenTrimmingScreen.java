/*
 * A stateless singleton that implements EditorEvent, not EditorAction.
 */
package editor.action;

public final class OpenTrimmingScreen implements EditorEvent {
    public static final OpenTrimmingScreen INSTANCE = new OpenTrimmingScreen();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenTrimmingScreen)) {
            return false;
        }
        // All instances compare equal, which matches the fixed hash code below.
        return true;
    }

    @Override
    public final int hashCode() {
        return -256265683;
    }

    @Override
    public final String toString() {
        return "OpenTrimmingScreen";
    }
}

/*
 * A stateless singleton that implements EditorEvent, not EditorAction.
 */
package editor.action;

public final class OpenExportScreen implements EditorEvent {
    public static final OpenExportScreen INSTANCE = new OpenExportScreen();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenExportScreen)) {
            return false;
        }
        // All instances compare equal, which matches the fixed hash code below.
        return true;
    }

    @Override
    public final int hashCode() {
        return 112787242;
    }

    @Override
    public final String toString() {
        return "OpenExportScreen";
    }
}

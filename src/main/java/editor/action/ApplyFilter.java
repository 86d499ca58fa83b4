/*
 * A stateless EditorAction with no fields, shared through INSTANCE.
 */
package editor.action;

public final class ApplyFilter implements EditorAction {
    public static final ApplyFilter INSTANCE = new ApplyFilter();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplyFilter)) {
            return false;
        }
        // Any two instances are equal, which matches the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1627826833;
    }

    @Override
    public final String toString() {
        return "ApplyFilter";
    }
}

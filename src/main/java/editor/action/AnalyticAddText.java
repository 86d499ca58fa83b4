/*
 * A stateless EditorAction with no fields, shared through INSTANCE.
 */
package editor.action;

public final class AnalyticAddText implements EditorAction {
    public static final AnalyticAddText INSTANCE = new AnalyticAddText();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticAddText)) {
            return false;
        }
        // Any two instances are equal, which is consistent with the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return -968126804;
    }

    @Override
    public final String toString() {
        return "AnalyticAddText";
    }
}

/*
 * A stateless EditorAction with no fields, shared through the single INSTANCE.
 */
package editor.action;

public final class AnalyticCutSegment implements EditorAction {
    public static final AnalyticCutSegment INSTANCE = new AnalyticCutSegment();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticCutSegment)) {
            return false;
        }
        // All instances compare equal, which matches the fixed hash code below.
        return true;
    }

    @Override
    public final int hashCode() {
        return -603357037;
    }

    @Override
    public final String toString() {
        return "AnalyticCutSegment";
    }
}

/*
 * A stateless EditorAction with no fields, shared through the single INSTANCE.
 */
package editor.action;

public final class AnalyticRotateSegment implements EditorAction {
    public static final AnalyticRotateSegment INSTANCE = new AnalyticRotateSegment();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticRotateSegment)) {
            return false;
        }
        // All instances compare equal, which matches the fixed hash code below.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1647649770;
    }

    @Override
    public final String toString() {
        return "AnalyticRotateSegment";
    }
}

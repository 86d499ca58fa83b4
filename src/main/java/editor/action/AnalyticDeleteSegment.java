/*
 * A stateless EditorAction with no fields, shared through the single INSTANCE.
 */
package editor.action;

public final class AnalyticDeleteSegment implements EditorAction {
    public static final AnalyticDeleteSegment INSTANCE = new AnalyticDeleteSegment();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticDeleteSegment)) {
            return false;
        }
        // All instances compare equal, which matches the fixed hash code below.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1873820102;
    }

    @Override
    public final String toString() {
        return "AnalyticDeleteSegment";
    }
}

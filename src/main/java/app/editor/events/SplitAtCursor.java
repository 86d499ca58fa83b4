/*
 * Segment action that carries the split point in milliseconds. Equality compares splitMs, and
 * hashCode returns it directly, so actions at the same millisecond match.
 */
package app.editor.events;

public final class SplitAtCursor implements SegmentAction {
    public final int splitMs;

    public SplitAtCursor(int splitMs) {
        this.splitMs = splitMs;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof SplitAtCursor) && splitMs == ((SplitAtCursor) other).splitMs);
    }

    @Override
    public int hashCode() {
        return splitMs;
    }

    @Override
    public String toString() {
        return new StringBuilder("SplitSegment(splitMs=").append(splitMs).append(")").toString();
    }
}

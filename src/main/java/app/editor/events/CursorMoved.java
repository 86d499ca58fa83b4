/*
 * Segment action that holds a pointer position in milliseconds. Equality and hash depend on
 * pointerMs alone, so two events at the same millisecond compare equal and collapse together in
 * hash-based collections.
 */
package app.editor.events;

public final class CursorMoved implements SegmentAction {
    public final int pointerMs;

    public CursorMoved(int pointerMs) {
        this.pointerMs = pointerMs;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof CursorMoved) && pointerMs == ((CursorMoved) other).pointerMs);
    }

    @Override
    public int hashCode() {
        return pointerMs;
    }

    @Override
    public String toString() {
        return new StringBuilder("RemoveSegment(pointerMs=").append(pointerMs).append(")").toString();
    }
}

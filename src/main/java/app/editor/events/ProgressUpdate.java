/*
 * Segment action that carries a pointer position in milliseconds. Equality and hash use pointerMs
 * alone.
 */
package app.editor.events;

public final class ProgressUpdate implements SegmentAction {
    public final int pointerMs;

    public ProgressUpdate(int pointerMs) {
        this.pointerMs = pointerMs;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof ProgressUpdate) && pointerMs == ((ProgressUpdate) other).pointerMs);
    }

    @Override
    public int hashCode() {
        // Using the raw int as the hash needs no mixing. Equal pointerMs values always give equal
        // hashes, as equals requires.
        return pointerMs;
    }

    @Override
    public String toString() {
        return new StringBuilder("RotateSegment(pointerMs=").append(pointerMs).append(")").toString();
    }
}

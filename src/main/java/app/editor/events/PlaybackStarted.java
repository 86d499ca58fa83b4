/*
 * Segment action that carries a pointer position in milliseconds. Equality compares pointerMs
 * only.
 */
package app.editor.events;

public final class PlaybackStarted implements SegmentAction {
    public final int pointerMs;

    public PlaybackStarted(int pointerMs) {
        this.pointerMs = pointerMs;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof PlaybackStarted) && pointerMs == ((PlaybackStarted) other).pointerMs);
    }

    @Override
    public int hashCode() {
        // The hash is the millisecond value itself, consistent with equals. Events at the same
        // pointerMs therefore land in the same bucket and match.
        return pointerMs;
    }

    @Override
    public String toString() {
        return new StringBuilder("ChangeSpeed(pointerMs=").append(pointerMs).append(")").toString();
    }
}

/*
 * Segment action that carries a pointer position in milliseconds. Two instances are equal when
 * their pointerMs values match.
 */
package app.editor.events;

public final class ChangeRatio2 implements SegmentAction {
    public final int pointerMs;

    public ChangeRatio2(int pointerMs) {
        this.pointerMs = pointerMs;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof ChangeRatio2) && pointerMs == ((ChangeRatio2) other).pointerMs);
    }

    @Override
    public int hashCode() {
        // Returning the field itself keeps the hash consistent with equals, which compares only
        // pointerMs. For example, two events at 1500 both hash to 1500.
        return pointerMs;
    }

    @Override
    public String toString() {
        return new StringBuilder("ChangeRatio(pointerMs=").append(pointerMs).append(")").toString();
    }
}

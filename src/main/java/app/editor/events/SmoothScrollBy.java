/*
 * Editor event that carries an integer scroll delta dx. Equality and hash use dx alone, so
 * repeated deltas of the same size compare equal.
 */
package app.editor.events;

public final class SmoothScrollBy implements EditorEvent {
    public final int dx;

    public SmoothScrollBy(int dx) {
        this.dx = dx;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof SmoothScrollBy) && dx == ((SmoothScrollBy) other).dx);
    }

    @Override
    public int hashCode() {
        return dx;
    }

    @Override
    public String toString() {
        return new StringBuilder("SmoothScrollBy(dx=").append(dx).append(")").toString();
    }
}

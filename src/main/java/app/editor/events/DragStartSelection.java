/*
 * Editor intent that carries an integer offset dx. Two intents with the same dx compare equal, and
 * hashCode returns dx directly, so it stays consistent with that equality.
 */
package app.editor.events;

public final class DragStartSelection implements EditorIntent {
    public final int dx;

    public DragStartSelection(int dx) {
        this.dx = dx;
    }

    public final int getDx() {
        return dx;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof DragStartSelection) && dx == ((DragStartSelection) other).dx);
    }

    @Override
    public int hashCode() {
        return dx;
    }

    @Override
    public String toString() {
        return new StringBuilder("DragStartSelection(dx=").append(dx).append(")").toString();
    }
}

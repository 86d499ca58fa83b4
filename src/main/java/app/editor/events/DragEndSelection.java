/*
 * Editor intent that carries an integer offset dx. Instances are equal when their dx values match,
 * and the hash is dx itself, so equal offsets give equal, interchangeable intents.
 */
package app.editor.events;

public final class DragEndSelection implements EditorIntent {
    public final int dx;

    public DragEndSelection(int dx) {
        this.dx = dx;
    }

    public final int getDx() {
        return dx;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof DragEndSelection) && dx == ((DragEndSelection) other).dx);
    }

    @Override
    public int hashCode() {
        return dx;
    }

    @Override
    public String toString() {
        return new StringBuilder("DragEndSelection(dx=").append(dx).append(")").toString();
    }
}

/*
 * Editor event that carries an integer scroll position scrollX. Equality and hash rely on scrollX
 * only, so two events with the same target compare equal.
 */
package app.editor.events;

public final class ScrollTo implements EditorEvent {
    public final int scrollX;

    public ScrollTo(int scrollX) {
        this.scrollX = scrollX;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof ScrollTo) && scrollX == ((ScrollTo) other).scrollX);
    }

    @Override
    public int hashCode() {
        return scrollX;
    }

    @Override
    public String toString() {
        return new StringBuilder("ScrollTo(x=").append(scrollX).append(")").toString();
    }
}

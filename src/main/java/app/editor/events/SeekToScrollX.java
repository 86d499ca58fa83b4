/*
 * Editor intent that carries a float scroll position. Equality uses Float.compare, so NaN matches
 * NaN while 0.0f and -0.0f differ. floatToIntBits in hashCode follows the same rules, which keeps
 * equal instances hashing alike.
 */
package app.editor.events;

public final class SeekToScrollX implements EditorIntent {
    public final float scrollX;

    public SeekToScrollX(float scrollX) {
        this.scrollX = scrollX;
    }

    public final float getScrollX() {
        return scrollX;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof SeekToScrollX) && Float.compare(scrollX, ((SeekToScrollX) other).scrollX) == 0);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(scrollX);
    }

    @Override
    public String toString() {
        return "SeekToScrollX(scrollX=" + scrollX + ")";
    }
}

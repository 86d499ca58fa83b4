/*
 * A text style value that wraps a single color resource id, compared and hashed by that id alone.
 */
package text.style;

public final class ColorSource implements TextStyle {
    public final int colorRes;

    public ColorSource(int i) {
        this.colorRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorSource)) {
            return false;
        }
        return this.colorRes == ((ColorSource) obj).colorRes;
    }

    @Override
    public final int hashCode() {
        // Returning the id itself keeps hashCode consistent with equals, which compares only this
        // field.
        return this.colorRes;
    }

    @Override
    public final String toString() {
        return "TextColor(colorRes=" + this.colorRes + ")";
    }
}

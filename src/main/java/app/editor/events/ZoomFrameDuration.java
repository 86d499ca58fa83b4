/*
 * Editor intent that carries a float scale factor. Equality uses Float.compare, so NaN equals NaN
 * and 0.0f differs from -0.0f.
 */
package app.editor.events;

public final class ZoomFrameDuration implements EditorIntent {
    public final float scaleFactor;

    public ZoomFrameDuration(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public final float getScaleFactor() {
        return scaleFactor;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof ZoomFrameDuration) && Float.compare(scaleFactor, ((ZoomFrameDuration) other).scaleFactor) == 0);
    }

    @Override
    public int hashCode() {
        // floatToIntBits maps every NaN to one bit pattern, matching Float.compare's treatment of
        // NaN. Equal scale factors therefore always hash alike.
        return Float.floatToIntBits(scaleFactor);
    }

    @Override
    public String toString() {
        return "ZoomFrameDuration(scaleFactor=" + scaleFactor + ")";
    }
}

/*
 * Editor intent that carries a pointer's float x and y coordinates. Two intents are equal only
 * when both coordinates match under Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
 */
package app.editor.events;

public final class SelectSegment implements EditorIntent {
    public final float pointerX;
    public final float pointerY;

    public SelectSegment(float pointerX, float pointerY) {
        this.pointerX = pointerX;
        this.pointerY = pointerY;
    }

    public final float getPointerX() {
        return pointerX;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof SelectSegment) && Float.compare(pointerX, ((SelectSegment) other).pointerX) == 0 && Float.compare(pointerY, ((SelectSegment) other).pointerY) == 0);
    }

    @Override
    public int hashCode() {
        // Combines the bit patterns as x * 31 + y, so swapping the two coordinates usually changes
        // the hash. Int overflow simply wraps, which is harmless for hashing.
        return (Float.floatToIntBits(pointerX) * 31) + Float.floatToIntBits(pointerY);
    }

    @Override
    public String toString() {
        return "SelectSegment(pointerX=" + pointerX + ", pointerY=" + pointerY + ")";
    }
}

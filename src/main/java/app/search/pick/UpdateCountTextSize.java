/*
 * Immutable event carrying one float text size. Equality uses Float.compare, so NaN equals NaN
 * while 0.0f and -0.0f differ. hashCode uses floatToIntBits so that it agrees with that rule.
 */
package app.search.pick;

public final class UpdateCountTextSize implements PickEvent {
    public final float textSize;

    public UpdateCountTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateCountTextSize)) {
            return false;
        }
        UpdateCountTextSize updateCountTextSize = (UpdateCountTextSize) other;
        return Float.compare(this.textSize, updateCountTextSize.textSize) == 0;
    }

    /**
     * Example: two events built with 14.0f share one bit pattern and so one hash, while 0.0f and
     * -0.0f hash differently, just as they compare unequal.
     */
    public final int hashCode() {
        return Float.floatToIntBits(this.textSize);
    }

    public final String toString() {
        return "UpdateCountTextSize(textSize=" + this.textSize + ")";
    }
}

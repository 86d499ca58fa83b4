/*
 * Immutable event carrying one float text size. Equality goes through Float.compare, so NaN equals
 * NaN and 0.0f differs from -0.0f. The hash comes from floatToIntBits so that it stays consistent
 * with equals.
 */
package app.search.pick;

public final class UpdateStatusTextSize implements PickEvent {
    public final float textSize;

    public UpdateStatusTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateStatusTextSize)) {
            return false;
        }
        UpdateStatusTextSize updateStatusTextSize = (UpdateStatusTextSize) other;
        return Float.compare(this.textSize, updateStatusTextSize.textSize) == 0;
    }

    /**
     * Example: two events built with 12.5f have the same bits and so the same hash, while 0.0f and
     * -0.0f hash apart, just as they compare unequal.
     */
    public final int hashCode() {
        return Float.floatToIntBits(this.textSize);
    }

    public final String toString() {
        return "UpdateStatusTextSize(textSize=" + this.textSize + ")";
    }
}

/*
 * Immutable event carrying one float text size. Float.compare decides equality, which makes NaN
 * equal to NaN and keeps 0.0f apart from -0.0f. floatToIntBits gives a hash that matches that
 * rule.
 */
package app.search.pick;

public final class UpdateTimeTextSize implements PickEvent {
    public final float textSize;

    public UpdateTimeTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateTimeTextSize)) {
            return false;
        }
        UpdateTimeTextSize updateTimeTextSize = (UpdateTimeTextSize) other;
        return Float.compare(this.textSize, updateTimeTextSize.textSize) == 0;
    }

    /**
     * Example: two events built with 16.0f yield identical bits and hashes, while 0.0f and -0.0f
     * yield different hashes, just as they compare unequal.
     */
    public final int hashCode() {
        return Float.floatToIntBits(this.textSize);
    }

    public final String toString() {
        return "UpdateTimeTextSize(textSize=" + this.textSize + ")";
    }
}

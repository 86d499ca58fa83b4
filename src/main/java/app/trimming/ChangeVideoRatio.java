/*
 * Immutable VideoTrimAction carrying a width and height ratio pair, exposed through getters, with
 * field-by-field equality and the usual 31-multiplier hash.
 */
package app.trimming;

public final class ChangeVideoRatio implements VideoTrimAction {
    public final int widthRatio;
    public final int heightRatio;

    public ChangeVideoRatio(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public final int getHeightRatio() {
        return this.heightRatio;
    }

    public final int getWidthRatio() {
        return this.widthRatio;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeVideoRatio)) {
            return false;
        }
        ChangeVideoRatio that = (ChangeVideoRatio) other;
        // Both ratios must match; width is compared first.
        if (this.widthRatio != that.widthRatio) {
            return false;
        }
        return this.heightRatio == that.heightRatio;
    }

    @Override
    public int hashCode() {
        // For widthRatio 16 and heightRatio 9 this gives 16*31 + 9 = 505.
        return (this.widthRatio * 31) + this.heightRatio;
    }

    @Override
    public String toString() {
        // That pair prints as ChangeVideoRatio(widthRatio=16, heightRatio=9).
        return new StringBuilder("ChangeVideoRatio(widthRatio=")
                .append(this.widthRatio)
                .append(", heightRatio=")
                .append(this.heightRatio)
                .append(")")
                .toString();
    }
}

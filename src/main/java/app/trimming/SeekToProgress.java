/*
 * Immutable VideoTrimAction holding one float progress value, exposed through a getter.
 */
package app.trimming;

public final class SeekToProgress implements VideoTrimAction {
    public final float progress;

    public SeekToProgress(float progress) {
        this.progress = progress;
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekToProgress)) {
            return false;
        }
        SeekToProgress that = (SeekToProgress) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        // floatToIntBits in hashCode follows the same rules, so the two stay consistent.
        return Float.compare(this.progress, that.progress) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.progress);
    }

    @Override
    public String toString() {
        return "SeekToProgress(progress=" + this.progress + ")";
    }
}

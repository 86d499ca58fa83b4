/*
 * An EditorAction that carries one float volume. Two actions are equal when their volumes are
 * equal.
 */
package editor.action;

public final class ChangeOriginalMusicVolume implements EditorAction {
    public final float volume;

    public ChangeOriginalMusicVolume(float volume) {
        this.volume = volume;
    }

    public final float getVolume() {
        return volume;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeOriginalMusicVolume)) {
            return false;
        }
        ChangeOriginalMusicVolume action = (ChangeOriginalMusicVolume) other;
        // Float.compare treats every NaN as equal and separates 0.0 from -0.0. floatToIntBits in
        // hashCode makes the same split, so equal actions always share a hash.
        return Float.compare(volume, action.volume) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(volume);
    }

    @Override
    public final String toString() {
        return "ChangeOriginalMusicVolume(volume=" + volume + ")";
    }
}

/*
 * Singleton EditorEffect reached through INSTANCE and carrying no data. equals holds for any
 * ApplyPreviewEffect, hashCode is a fixed constant consistent with that, and toString returns the
 * plain name.
 */
package ui.effect;

public final class ApplyPreviewEffect implements EditorEffect {
    public static final ApplyPreviewEffect INSTANCE = new ApplyPreviewEffect();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ApplyPreviewEffect)) {
            return false;
        }
        ApplyPreviewEffect applyPreviewEffect = (ApplyPreviewEffect) object;
        return true;
    }

    public final int hashCode() {
        return -112036969;
    }

    public final String toString() {
        return "ApplyPreviewEffect";
    }
}

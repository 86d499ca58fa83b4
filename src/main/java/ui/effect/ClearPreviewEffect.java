/*
 * EditorEffect with no fields, used as one shared INSTANCE. Equality is by type alone, the
 * constant hash agrees with that, and toString yields the bare name.
 */
package ui.effect;

public final class ClearPreviewEffect implements EditorEffect {
    public static final ClearPreviewEffect INSTANCE = new ClearPreviewEffect();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClearPreviewEffect)) {
            return false;
        }
        ClearPreviewEffect clearPreviewEffect = (ClearPreviewEffect) object;
        return true;
    }

    public final int hashCode() {
        return -2062802152;
    }

    public final String toString() {
        return "ClearPreviewEffect";
    }
}

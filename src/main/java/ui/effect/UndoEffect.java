/*
 * Data-free EditorEffect kept as a single INSTANCE. Equality depends only on being an UndoEffect,
 * the hash is constant, and toString returns the plain name.
 */
package ui.effect;

public final class UndoEffect implements EditorEffect {
    public static final UndoEffect INSTANCE = new UndoEffect();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UndoEffect)) {
            return false;
        }
        UndoEffect undoEffect = (UndoEffect) object;
        return true;
    }

    public final int hashCode() {
        return -1908694911;
    }

    public final String toString() {
        return "UndoEffect";
    }
}

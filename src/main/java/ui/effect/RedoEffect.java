/*
 * Singleton EditorEffect without data: every RedoEffect equals every other, all hash to one
 * constant, and each prints as its plain name.
 */
package ui.effect;

public final class RedoEffect implements EditorEffect {
    public static final RedoEffect INSTANCE = new RedoEffect();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RedoEffect)) {
            return false;
        }
        RedoEffect redoEffect = (RedoEffect) object;
        return true;
    }

    public final int hashCode() {
        return 2063033883;
    }

    public final String toString() {
        return "RedoEffect";
    }
}

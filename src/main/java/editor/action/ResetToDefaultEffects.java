/*
 * A stateless EditorAction with no fields, shared through the single INSTANCE.
 */
package editor.action;

public final class ResetToDefaultEffects implements EditorAction {
    public static final ResetToDefaultEffects INSTANCE = new ResetToDefaultEffects();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetToDefaultEffects)) {
            return false;
        }
        // All instances compare equal, which matches the fixed hash code below.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1767150230;
    }

    @Override
    public final String toString() {
        return "ResetToDefaultEffects";
    }
}

/*
 * A stateless EditorAction with no fields, shared through INSTANCE.
 */
package editor.action;

public final class ClearAllSetting implements EditorAction {
    public static final ClearAllSetting INSTANCE = new ClearAllSetting();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearAllSetting)) {
            return false;
        }
        // Any two instances are equal, which matches the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return 2103138343;
    }

    @Override
    public final String toString() {
        return "ClearAllSetting";
    }
}

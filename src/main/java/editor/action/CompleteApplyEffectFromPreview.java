/*
 * A stateless singleton that implements EditorEvent rather than EditorAction, so it belongs to the
 * other message type.
 */
package editor.action;

public final class CompleteApplyEffectFromPreview implements EditorEvent {
    public static final CompleteApplyEffectFromPreview INSTANCE = new CompleteApplyEffectFromPreview();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompleteApplyEffectFromPreview)) {
            return false;
        }
        // All instances compare equal, which matches the fixed hash code below.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1989089352;
    }

    @Override
    public final String toString() {
        return "CompleteApplyEffectFromPreview";
    }
}

/*
 * Field-free EditorAction singleton shared through INSTANCE.
 */
package app.editor.action2;

public final class RemoveLastSegment implements EditorAction {
    public static final RemoveLastSegment INSTANCE;

    @Override
    public String toString() {
        return "RemoveLastSegment";
    }

    @Override
    public int hashCode() {
        return -1485960903;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Class membership alone decides equality, so any instance matches INSTANCE and agrees
            // with the constant hashCode.
            return other instanceof RemoveLastSegment;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new RemoveLastSegment();
    }
}

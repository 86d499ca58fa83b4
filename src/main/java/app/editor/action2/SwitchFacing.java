/*
 * Field-free EditorAction singleton with no payload, shared through INSTANCE.
 */
package app.editor.action2;

public final class SwitchFacing implements EditorAction {
    public static final SwitchFacing INSTANCE;

    @Override
    public String toString() {
        return "SwitchFacing";
    }

    @Override
    public int hashCode() {
        return 1820357518;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Any SwitchFacing equals any other, so a newly built copy still matches INSTANCE and
            // its constant hash.
            return other instanceof SwitchFacing;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new SwitchFacing();
    }
}

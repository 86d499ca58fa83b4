/*
 * Field-free EditorAction singleton shared through INSTANCE.
 */
package app.editor.action2;

public final class ClearEffect implements EditorAction {
    public static final ClearEffect INSTANCE;

    @Override
    public String toString() {
        return "ClearEffect";
    }

    @Override
    public int hashCode() {
        return -1829827874;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Class membership alone decides equality, keeping it consistent with the constant
            // hashCode; null fails instanceof and yields false.
            return other instanceof ClearEffect;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new ClearEffect();
    }
}

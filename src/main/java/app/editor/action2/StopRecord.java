/*
 * Field-free EditorAction singleton reached through INSTANCE; toString returns the class name.
 */
package app.editor.action2;

public final class StopRecord implements EditorAction {
    public static final StopRecord INSTANCE;

    @Override
    public String toString() {
        return "StopRecord";
    }

    @Override
    public int hashCode() {
        return -1386518957;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Type alone decides equality, which keeps the constant hash code consistent.
            return other instanceof StopRecord;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new StopRecord();
    }
}

/*
 * Field-free EditorAction singleton shared through INSTANCE.
 */
package app.editor.action2;

public final class StartRecord implements EditorAction {
    public static final StartRecord INSTANCE;

    @Override
    public String toString() {
        return "StartRecord";
    }

    @Override
    public int hashCode() {
        return -1739315213;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Equal to any instance of this class, consistent with the fixed hash; a null argument
            // fails instanceof and gives false.
            return other instanceof StartRecord;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new StartRecord();
    }
}

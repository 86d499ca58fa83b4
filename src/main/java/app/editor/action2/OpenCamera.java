/*
 * Field-free EditorAction singleton shared through INSTANCE.
 */
package app.editor.action2;

public final class OpenCamera implements EditorAction {
    public static final OpenCamera INSTANCE;

    @Override
    public String toString() {
        return "OpenCamera";
    }

    @Override
    public int hashCode() {
        return -121698961;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Equal to every OpenCamera instance and to nothing else, null included, since
            // instanceof rejects null.
            return other instanceof OpenCamera;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new OpenCamera();
    }
}

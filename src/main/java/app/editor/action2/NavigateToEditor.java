/*
 * Field-free VideoAction singleton shared through INSTANCE.
 */
package app.editor.action2;

public final class NavigateToEditor implements VideoAction {
    public static final NavigateToEditor INSTANCE;

    @Override
    public String toString() {
        return "NavigateToEditor";
    }

    @Override
    public int hashCode() {
        return -516445852;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Only the type matters for equality.
            return other instanceof NavigateToEditor;
        } else {
            return true;
        }
    }

    static {
        // Built once in the static initializer, which runs before INSTANCE is first read.
        INSTANCE = new NavigateToEditor();
    }
}

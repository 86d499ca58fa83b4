/*
 * Field-free VideoAction singleton reached through INSTANCE.
 */
package app.editor.action2;

public final class ArEvent implements VideoAction {
    public static final ArEvent INSTANCE;

    @Override
    public String toString() {
        // The printed label differs from the class name, so logs and debug output show this text
        // instead of ArEvent.
        return "OnHideArScreen";
    }

    @Override
    public int hashCode() {
        return 1913974441;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof ArEvent;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new ArEvent();
    }
}

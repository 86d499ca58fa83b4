/*
 * Stateless VideoAction with no fields, shared through INSTANCE.
 */
package app.editor.action2;

public final class AddProgressSegmentUI implements VideoAction {
    public static final AddProgressSegmentUI INSTANCE;

    @Override
    public String toString() {
        return "AddProgressSegmentUI";
    }

    @Override
    public int hashCode() {
        return -2093590972;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Any instance of this class is equal, which keeps the fixed hashCode consistent and
            // lets a separately built copy match INSTANCE.
            return other instanceof AddProgressSegmentUI;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new AddProgressSegmentUI();
    }
}

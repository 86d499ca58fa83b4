/*
 * A stateless editor action with one shared INSTANCE; equals accepts any ChangeTextAlignAction and
 * hashCode is a constant, so every instance compares equal and hashes alike.
 */
package ui.ve.texteditor;

public final class ChangeTextAlignAction implements EditorAction {

    public static final ChangeTextAlignAction INSTANCE = new ChangeTextAlignAction();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeTextAlignAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 280246955;
    }

    @Override
    public final String toString() {
        return "ChangeTextAlign";
    }
}

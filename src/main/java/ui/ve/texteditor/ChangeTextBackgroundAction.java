/*
 * A stateless editor action exposed through INSTANCE; any two ChangeTextBackgroundAction objects
 * are equal and share one constant hash, and toString yields the fixed action name.
 */
package ui.ve.texteditor;

public final class ChangeTextBackgroundAction implements EditorAction {

    public static final ChangeTextBackgroundAction INSTANCE = new ChangeTextBackgroundAction();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeTextBackgroundAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1356859720;
    }

    @Override
    public final String toString() {
        return "ChangeTextBackground";
    }
}

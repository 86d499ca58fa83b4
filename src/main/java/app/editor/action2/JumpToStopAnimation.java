/*
 * Field-free VideoAction singleton; toString reports the class name.
 */
package app.editor.action2;

public final class JumpToStopAnimation implements VideoAction {
    public static final JumpToStopAnimation INSTANCE;

    @Override
    public String toString() {
        return "JumpToStopAnimation";
    }

    @Override
    public int hashCode() {
        return 49556462;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Any JumpToStopAnimation equals any other, which keeps the constant hashCode valid
            // and lets fresh copies match INSTANCE.
            return other instanceof JumpToStopAnimation;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new JumpToStopAnimation();
    }
}

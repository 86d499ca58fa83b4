/*
 * Field-free VideoAction singleton reached through INSTANCE; it carries no payload beyond its
 * type.
 */
package app.editor.action2;

public final class OnMaxRangeRecording implements VideoAction {
    public static final OnMaxRangeRecording INSTANCE;

    @Override
    public String toString() {
        return "OnMaxRangeRecording";
    }

    @Override
    public int hashCode() {
        return 377399982;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Instances compare equal by class alone, consistent with the constant hash code.
            return other instanceof OnMaxRangeRecording;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new OnMaxRangeRecording();
    }
}

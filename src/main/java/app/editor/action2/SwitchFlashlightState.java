/*
 * Field-free EditorAction singleton shared through INSTANCE.
 */
package app.editor.action2;

public final class SwitchFlashlightState implements EditorAction {
    public static final SwitchFlashlightState INSTANCE;

    @Override
    public String toString() {
        return "SwitchFlashlightState";
    }

    @Override
    public int hashCode() {
        return 1920952279;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Equality rests on the class alone, consistent with the constant hashCode.
            return other instanceof SwitchFlashlightState;
        } else {
            return true;
        }
    }

    /**
     * The static initializer runs once, before INSTANCE can first be read.
     */
    static 
    {
        INSTANCE = new SwitchFlashlightState();
    }
}

/*
 * Stateless editor intent exposed as INSTANCE. equals accepts any SwitchSoundState, and hashCode
 * gives one shared constant, keeping the two consistent.
 */
package app.editor.events;

public final class SwitchSoundState implements EditorIntent {
    public static final SwitchSoundState INSTANCE = new SwitchSoundState();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SwitchSoundState;
    }

    @Override
    public int hashCode() {
        return 1313313707;
    }

    @Override
    public String toString() {
        return "SwitchSoundState";
    }
}

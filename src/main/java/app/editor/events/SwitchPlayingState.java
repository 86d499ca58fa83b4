/*
 * Stateless editor intent exposed as INSTANCE. Every SwitchPlayingState equals every other and
 * returns the same constant hash, so equality never depends on identity.
 */
package app.editor.events;

public final class SwitchPlayingState implements EditorIntent {
    public static final SwitchPlayingState INSTANCE = new SwitchPlayingState();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SwitchPlayingState;
    }

    @Override
    public int hashCode() {
        return -757329492;
    }

    @Override
    public String toString() {
        return "SwitchPlayingState";
    }
}

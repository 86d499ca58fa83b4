/*
 * Stateless editor intent held as INSTANCE. Every PausePlayer equals every other, and all of them
 * share one constant hash.
 */
package app.editor.events;

public final class PausePlayer implements EditorIntent {
    public static final PausePlayer INSTANCE = new PausePlayer();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof PausePlayer;
    }

    @Override
    public int hashCode() {
        return -1641513278;
    }

    @Override
    public String toString() {
        return "PausePlayer";
    }
}

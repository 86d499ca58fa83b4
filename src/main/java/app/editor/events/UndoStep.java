/*
 * Stateless editor intent exposed as INSTANCE. Equality is by type alone, and the hash is one
 * constant.
 */
package app.editor.events;

public final class UndoStep implements EditorIntent {
    public static final UndoStep INSTANCE = new UndoStep();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof UndoStep;
    }

    @Override
    public int hashCode() {
        return 2072296293;
    }

    @Override
    public String toString() {
        return "UndoStep";
    }
}

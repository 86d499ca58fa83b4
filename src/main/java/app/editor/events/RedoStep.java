/*
 * Stateless editor intent exposed as INSTANCE. Equality is by type, and the hash is one fixed
 * constant.
 */
package app.editor.events;

public final class RedoStep implements EditorIntent {
    public static final RedoStep INSTANCE = new RedoStep();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof RedoStep;
    }

    @Override
    public int hashCode() {
        return 1741234047;
    }

    @Override
    public String toString() {
        return "RedoStep";
    }
}

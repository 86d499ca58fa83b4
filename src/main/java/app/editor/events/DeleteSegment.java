/*
 * Stateless editor intent exposed as INSTANCE. Any DeleteSegment equals any other, and every
 * instance returns the same constant hash.
 */
package app.editor.events;

public final class DeleteSegment implements EditorIntent {
    public static final DeleteSegment INSTANCE = new DeleteSegment();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof DeleteSegment;
    }

    @Override
    public int hashCode() {
        return 527451795;
    }

    @Override
    public String toString() {
        return "DeleteSegment";
    }
}

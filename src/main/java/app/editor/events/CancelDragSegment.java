/*
 * Stateless editor intent held as INSTANCE. equals accepts any CancelDragSegment, and hashCode
 * returns one constant, so all instances hash alike and agree with equals.
 */
package app.editor.events;

public final class CancelDragSegment implements EditorIntent {
    public static final CancelDragSegment INSTANCE = new CancelDragSegment();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof CancelDragSegment;
    }

    @Override
    public int hashCode() {
        return 479170192;
    }

    @Override
    public String toString() {
        return "CancelDragSegment";
    }
}

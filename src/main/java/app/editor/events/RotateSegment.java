/*
 * Stateless editor intent held as INSTANCE. Any RotateSegment equals any other, and hashCode
 * returns a single constant for all of them.
 */
package app.editor.events;

public final class RotateSegment implements EditorIntent {
    public static final RotateSegment INSTANCE = new RotateSegment();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof RotateSegment;
    }

    @Override
    public int hashCode() {
        return 1300949219;
    }

    @Override
    public String toString() {
        return "RotateSegment";
    }
}

/*
 * Stateless editor intent held as INSTANCE. Any TrimSegment equals any other, and each one returns
 * the same fixed hash.
 */
package app.editor.events;

public final class TrimSegment implements EditorIntent {
    public static final TrimSegment INSTANCE = new TrimSegment();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof TrimSegment;
    }

    @Override
    public int hashCode() {
        return 864279292;
    }

    @Override
    public String toString() {
        return "TrimSegment";
    }
}

/*
 * Stateless segment action exposed as INSTANCE. Equality is by type, so any AddSegment matches the
 * singleton and shares one fixed hash.
 */
package app.editor.events;

public final class AddSegment implements SegmentAction {
    public static final AddSegment INSTANCE = new AddSegment();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof AddSegment;
    }

    @Override
    public int hashCode() {
        return -92899978;
    }

    @Override
    public String toString() {
        return "AddSegment";
    }
}

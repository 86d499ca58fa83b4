package app.editor.events;

/**
 * Marker of the segment actions; grouping relies on instanceof checks.
 */
public interface SegmentAction {

    /** The trimming history's step of an added segment, under the name the view model records it by. */
    SegmentAction AddSegment = app.editor.events.AddSegment.INSTANCE;
}

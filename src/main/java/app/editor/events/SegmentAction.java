package app.editor.events;

/**
 * Marker with no members; grouping relies only on instanceof checks.
 */
public interface SegmentAction {

}

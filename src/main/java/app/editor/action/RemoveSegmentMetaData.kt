/*
 * FrameAction value that carries only a segment's id.
 */
package app.editor.action

data class RemoveSegmentMetaData(val segmentId: String): FrameAction

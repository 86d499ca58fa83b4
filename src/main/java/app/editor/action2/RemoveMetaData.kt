/*
 * Video action that carries only the id of a segment.
 */
package app.editor.action2

data class RemoveMetaData(
    val segmentId: String,
) : VideoAction

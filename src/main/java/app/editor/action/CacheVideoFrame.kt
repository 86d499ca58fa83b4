/*
 * FrameAction value holding a list of frames of any element type.
 */
package app.editor.action

data class CacheVideoFrame(val frames: List<*>): FrameAction

package app.profile.flow

import io.ixteto.lib.camera.RecordProgressView
import io.ixteto.lib.model.VideoInfo
import ui.ve.texteditor.TextEditorDialog

/**
 * R8's merged runnables posted to run after pending layout, the work chosen by [kind] over the
 * captured [target] and [host]. Kind 9: the text editor's Done button, posted on the text field,
 * adds the typed text (TextEditorDialog.addText). The other kinds' callers lie in other parts.
 */
class DeferredActionRunnable(private val kind: Int, private val target: Any?, private val host: Any?) : Runnable {

    /** Kind 3: the camera's record ring gets one mark for each recorded clip (SegmentMarksUpdate posts it). */
    constructor(progressView: RecordProgressView, clips: List<*>) : this(3, progressView, clips)

    override fun run() {
        when (kind) {
            9 -> (host as TextEditorDialog).addText()
            3 -> {
                val view = target as RecordProgressView
                view.segments.clear()
                for (clip in host as List<*>) {
                    view.addSegment()
                    view.segments[view.segments.lastIndex] = view.createSegment((clip as VideoInfo).durationMs.toInt())
                }
                view.invalidate()
            }
        }
    }
}

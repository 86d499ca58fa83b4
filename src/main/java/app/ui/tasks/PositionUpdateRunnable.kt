package app.ui.tasks

import android.view.View
import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView
import ui.binding.BindingFrameLayout

/**
 * Moves the effect panel's cursor ([view]) to [position] ms of [duration] along its timeline, once
 * the cursor is laid out (the editor's position step posts it; [kind] 1).
 */
class PositionUpdateRunnable(
    private val view: View,
    private val actionView: BindingFrameLayout<*>,
    private val position: Int,
    private val duration: Long,
    private val kind: Int,
) : Runnable {
    override fun run() {
        VEditorEffectActionView.updateItemPosition(view, actionView as VEditorEffectActionView, position, duration)
    }
}

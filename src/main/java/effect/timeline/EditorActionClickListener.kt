/*
 * Handles clicks on the effect editor's redo and undo buttons. Kind 0 calls onRedoAction with
 * btnRedo, and every other kind calls onUndoAction with btnUndo. A null callback does nothing, and
 * the clicked View is not passed on.
 */
package effect.timeline

import android.view.View
import app.binding.ViewVeEditorEffectActionViewBinding as ListScreenBinding
import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView

internal class EditorActionClickListener(
    private val kind: Int,
    private val view: VEditorEffectActionView,
    private val binding: ListScreenBinding
) : (View) -> Unit {
    fun onEditorButtonClick(view: View) {
        when (kind) {
            0 -> this.view.onRedoAction?.invoke(binding.btnRedo)
            else -> this.view.onUndoAction?.invoke(binding.btnUndo)
        }
    }

    override operator fun invoke(view: View) {
        onEditorButtonClick(view)
    }
}

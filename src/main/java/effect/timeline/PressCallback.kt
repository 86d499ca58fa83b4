/*
 * Handles presses on effect items. Kind 0 treats a press as a selection: it locks vertical
 * scrolling on the effect list when its layout manager is a PreventScrollLinearLayoutManager, then
 * passes the view and data to effectListener. Other kinds call onDeleteAction with only the view.
 */
package effect.timeline

import android.view.View
import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView
import editor.effect.list.EffectData
import io.ixteto.util.recyclerview.layoutmanager.PreventScrollLinearLayoutManager

class PressCallback(
    private val kind: Int,
    private val view: VEditorEffectActionView,
) : (View, EffectData) -> Unit {
    fun onEffectSelected(view: View, s: EffectData) {
        when (kind) {
            0 -> {
                // this.view refers to the action view field; the parameter named view is the
                // pressed item.
                val recyclerview = this.view.binding.rcvEffect
                recyclerview.layoutManager?.let {
                    if (it is PreventScrollLinearLayoutManager)
                        it.verticalScrollEnabled = false
                }
                this.view.effectListener?.invoke(view, s)
            }
            else -> {
                this.view.onDeleteAction?.invoke(view)
            }
        }

    }

    override operator fun invoke(view: View, s: EffectData) {
        onEffectSelected(view, s)
    }
}

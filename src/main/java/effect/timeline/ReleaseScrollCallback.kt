/*
 * Turns vertical scrolling back on for the effect list, undoing the lock that PressCallback sets
 * for kind 0. A null layout manager, or one of another type, is left unchanged.
 */
package effect.timeline

import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView
import io.ixteto.util.recyclerview.layoutmanager.PreventScrollLinearLayoutManager

class ReleaseScrollCallback(
    private val receiver: VEditorEffectActionView
) : () -> Unit {
    override operator fun invoke() {
        receiver.run {
            binding.rcvEffect.layoutManager
                ?.let {
                    if (it is PreventScrollLinearLayoutManager)
                        it.verticalScrollEnabled = true
                }
        }
    }
}

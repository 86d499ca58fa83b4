package app.profile.actions

import app.viewmodel.send
import io.ixteto.ui.ve.editor.main.VEditorActivity
import ui.effect.ClearEffectSetting

/**
 * R8 lambda group of item callbacks over a target and an argument; [kind] selects the body:
 * 13 the video editor's effect panel delete chip (target the VEditorActivity, argument the panel),
 * which clears the effects laid on the timeline.
 */
class ItemClickListener(private val kind: Int, private val target: Any?, private val argument: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            13 -> (target as VEditorActivity).timelineController.send(ClearEffectSetting.INSTANCE)
        }
    }
}

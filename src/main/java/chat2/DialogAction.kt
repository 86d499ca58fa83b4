package chat2

import app.qna.action.SetQnaType
import io.ixteto.core.data.model.Type
import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment

/**
 * A list dialog row's action; [kind] selects what picking row [index] of [items] does for [target].
 * Kind 2: the inquiry form's type picker sets the picked inquiry type.
 */
class DialogAction(
    private val target: Any?,
    private val items: List<*>,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as WriteQnaFragment).qnaViewModel().sendIntent(SetQnaType(items[index] as Type))
        }
    }
}

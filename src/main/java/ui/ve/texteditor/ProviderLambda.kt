/*
 * Builds one object for the text editor on each call, chosen by kind: an IntroduceObserver, the
 * colour adapter wired to click kind 4, the font adapter wired to click kind 5, or a
 * RecyclerItemDecoration sized from dimension resources.
 */
package ui.ve.texteditor

import decoration.RecyclerItemDecoration
import app.runnable.IntroduceObserver
import app.textstyle.TextColorAdapter
import app.textstyle.TextFontAdapter
import io.ixteto.th.R

class ProviderLambda(
    private val fragment: TextEditorDialog,
    private val kind: Int,
) : () -> Any? {

    private fun createSpacing(): RecyclerItemDecoration {
        val context = fragment.requireContext()
        // requireContext throws if the fragment is not attached, so this must run while it is.
        return if (kind == 2) {
            RecyclerItemDecoration(
                context.resources.getDimensionPixelSize(R.dimen.dp0),
                context.resources.getDimensionPixelSize(R.dimen.dp8),
                context.resources.getDimensionPixelSize(R.dimen.dp15)
            )
        } else {
            RecyclerItemDecoration(
                context.resources.getDimensionPixelSize(R.dimen.dp0),
                context.resources.getDimensionPixelSize(R.dimen.dp15),
                context.resources.getDimensionPixelSize(R.dimen.dp12)
            )
        }
    }

    /**
     * A new instance is built on every call. Kind 2 and any kind above 3 both give a decoration.
     * They differ only in the last two sizes: dp8 and dp15 for kind 2, against dp15 and dp12
     * otherwise.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> IntroduceObserver(fragment, 25)
        1 -> TextColorAdapter(ClickHandler(fragment, 4))
        3 -> TextFontAdapter(ClickHandler(fragment, 5))

        2 -> {
            val context = fragment.requireContext()
            RecyclerItemDecoration(
                context.resources.getDimensionPixelSize(R.dimen.dp0),
                context.resources.getDimensionPixelSize(R.dimen.dp8),
                context.resources.getDimensionPixelSize(R.dimen.dp15)
            )
        }

        else -> createSpacing()
    }
}

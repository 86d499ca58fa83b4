package providers

import android.content.Context
import decoration.RecyclerItemDecoration
import io.ixteto.th.R

/**
 * R8 lambda group of the video editor's panels' values built from a context; [kind] selects the
 * value: 2 the spacing of the effect panel's rows, 3 the effect timeline's side margin (px),
 * 4 the spacing of the filter list. [T] is the type the caller's lazy property gives it.
 */
class ContextProvider<T>(private val context: Context, private val kind: Int) : () -> T {
    private fun px(dimen: Int): Int = context.resources.getDimensionPixelSize(dimen)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        2 -> RecyclerItemDecoration(px(R.dimen.dp0), px(R.dimen.dp8), px(R.dimen.dp15))
        3 -> px(R.dimen.ve_editor_effect_timeline_margin)
        else -> RecyclerItemDecoration(px(R.dimen.dp0), px(R.dimen.dp12), px(R.dimen.dp15))
    } as T
}

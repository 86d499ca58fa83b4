package app.search.popularcreator

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contracts.PopularCreatorAdapter
import app.contracts.PopularCreatorHeaderAdapter
import decoration.SpacingItemDecoration
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.popularCreator.SearchPopularCreatorFragment

/**
 * Builds one part of the popular creators tab, chosen by [kind]: 0 the list's adapter (the header,
 * then the creators), 1 the header's adapter, 2 the creators' adapter, 3 the rows' spacing, 4 the
 * list view.
 */
class PopularCreatorLazyFactory(private val fragment: SearchPopularCreatorFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> ConcatAdapter(
            PopularCreatorAdapterFactory.instance(),
            fragment.creatorAdapter.value as PopularCreatorHeaderAdapter,
            fragment.followAdapter.value as PopularCreatorAdapter,
        )
        1 -> PopularCreatorHeaderAdapter(fragment)
        2 -> PopularCreatorAdapter(fragment)
        3 -> fragment.resources.let {
            SpacingItemDecoration(it.getDimensionPixelSize(R.dimen.dp8), it.getDimensionPixelSize(R.dimen.dp16), 0)
        }
        else -> fragment.binding!!.recyclerView as RecyclerView
    }
}

/** The popular creators list's adapter configuration: the parts share their view types. */
object PopularCreatorAdapterFactory {
    fun instance(): ConcatAdapter.Config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
}

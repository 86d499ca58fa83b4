/*
 * Builds the third pick tab's list parts from its fragment: the sectioned adapter, the pick
 * adapter, the grid spacing and the recycler view. PickFactoryLambda chooses one builder by an
 * integer kind, so a single class can serve as each nullary factory.
 */
package search.pick3rd

import androidx.recyclerview.widget.ConcatAdapter
import app.binding.RecyclerOnlyBinding
import app.search.pick2.SearchPickAdapter
import decoration.GridSpacingDecoration
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment

/**
 * Sections appear in argument order: picks first, then the empty state, then history.
 */
internal val CONCAT_ADAPTER_FACTORY: (SearchPick3rdFragment) -> ConcatAdapter = { fragment ->
    ConcatAdapter(
        fragment.concatConfig,
        fragment.pickAdapter,
        fragment.emptyStateAdapter,
        fragment.historyAdapter
    )
}

internal val PICK_ADAPTER_FACTORY: (SearchPick3rdFragment) -> SearchPickAdapter = { fragment ->
    SearchPickAdapter(fragment)
}

/**
 * The fragment must be attached, since requireContext throws otherwise; each row holds three
 * items.
 */
internal val DECORATION_FACTORY: (SearchPick3rdFragment) -> GridSpacingDecoration = { fragment ->
    val context = fragment.requireContext()
    GridSpacingDecoration(
        itemsPerRow = 3,
        dividerWidth = context.resources.getDimensionPixelSize(R.dimen.dp0),
        dividerHeight = context.resources.getDimensionPixelSize(R.dimen.dp1),
        firstItemTopMargin = context.resources.getDimensionPixelSize(R.dimen.dp24)
    )
}

/**
 * Throws if the binding is null or is not a RecyclerOnlyBinding.
 */
internal val LIST_FACTORY = { fragment: SearchPick3rdFragment ->
    (fragment.binding!! as RecyclerOnlyBinding).recyclerView
}

/** The third pick tab's builders by kind: 0 the list's sections, 1 the picks, 2 the spacing, 3 the list. */
class PickFactoryLambda(private val fragment: SearchPick3rdFragment, private val kind: Int) : () -> Any {
    /**
     * Any kind other than 0, 1 or 2, negatives included, returns the list.
     */
    override fun invoke(): Any = when (kind) {
        0 -> CONCAT_ADAPTER_FACTORY(fragment)
        1 -> PICK_ADAPTER_FACTORY(fragment)
        2 -> DECORATION_FACTORY(fragment)
        else -> LIST_FACTORY(fragment)
    }
}

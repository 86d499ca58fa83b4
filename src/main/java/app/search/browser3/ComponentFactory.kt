/*
 * Builds the fragment's list pieces on demand, picked by kind: the concat adapter over the search
 * and keyword adapters, the search adapter, or the spacing decoration.
 */
package app.search.browser3

import androidx.recyclerview.widget.ConcatAdapter
import app.decoration.SpacingItemDecoration
import app.search3.KeywordAdapter
import app.search3.SearchAdapter
import io.ixteto.th.R

// kind 0: concat adapter, 1: search adapter, otherwise: item spacing decoration
class ComponentFactory(private val fragment: SearchBrowserFragment, private val kind: Int) :
    Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> {
            // Reads the fragment's other lazies, so creating this first also creates the config
            // and both adapters.
            ConcatAdapter(
                fragment.adapterConfig as ConcatAdapter.Config,
                fragment.itemAdapter as SearchAdapter,
                fragment.loadingAdapter as KeywordAdapter
            )
        }
        1 -> {
            SearchAdapter(fragment)
        }
        else -> {
            val res = fragment.requireContext().resources
            // Dimensions come from requireContext, which throws if the fragment is not attached.
            SpacingItemDecoration(
                res.getDimensionPixelSize(R.dimen.dp8),
                res.getDimensionPixelSize(R.dimen.dp16),
                res.getDimensionPixelSize(R.dimen.dp8)
            )
        }
    }
}

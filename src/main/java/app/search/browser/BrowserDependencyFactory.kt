/*
 * Builds one object for the search browser screen, chosen by index and returned as Any, so the
 * caller must cast it to the expected type. Index 0 joins the activity's lazily created adapters
 * into one ConcatAdapter. Indexes 1 to 3 and any other unmatched index create single adapters, 4
 * creates an item spacing decoration and 5 creates the pager adapter.
 */
package app.search.browser

import androidx.recyclerview.widget.ConcatAdapter
import search.browser.adapters.HistoryAdapter
import search.browser.adapters.HistoryTitleAdapter
import search.browser.adapters.RecommendedKeywordAdapter
import search.browser.adapters.SeeMoreAdapter
import decoration.ItemSpacing
import io.ixteto.th.R
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import app.search3.SearchPagerAdapter

class BrowserDependencyFactory(
    private val activity: SearchBrowserActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        // Reading each Lazy's value creates that adapter on first use, so the activity's lazy
        // fields must exist before index 0 is asked for; the argument order is the order the
        // sections appear in the list.
        0 -> run {
            val b = activity
            ConcatAdapter(
                b.concatConfigLazy.value,
                b.historyTitleAdapterLazy.value,
                b.historyAdapterLazy.value,
                b.seeMoreAdapterLazy.value,
                b.recommendedHeaderAdapterLazy.value,
                b.recommendedKeywordAdapterLazy.value
            )
        }
        1 -> HistoryTitleAdapter(activity)
        2 -> HistoryAdapter(activity)
        3 -> SeeMoreAdapter(activity)
        4 -> run {
            val b = activity
            // getDimensionPixelSize converts each resource to whole pixels, so the spacing follows
            // screen density.
            ItemSpacing(
                b.resources.getDimensionPixelSize(R.dimen.dp8),
                b.resources.getDimensionPixelSize(R.dimen.dp16),
                b.resources.getDimensionPixelSize(R.dimen.dp8)
            )
        }
        5 -> SearchPagerAdapter(activity.supportFragmentManager, activity.lifecycle)
        else -> RecommendedKeywordAdapter(activity)
    }
}

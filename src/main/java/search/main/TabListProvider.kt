/*
 * Holds factories for the search pager's two parallel lists, tab fragments and their title
 * strings. Both keep the same order, so index 0 is today and index 1 is popular creators.
 */
package search.main

import app.tabs.PopularCreatorsTabFragment
import app.tabs.SearchTabFragment
import app.tabs.TodayTabFragment
import io.ixteto.th.R

object TabListProvider {
    /**
     * Each call builds new fragment instances in a mutable list.
     */
    val TODAY_TABS: () -> MutableList<SearchTabFragment> = {
        mutableListOf(
            TodayTabFragment(),
            PopularCreatorsTabFragment(),
        )
    }

    val POPULAR_TABS: () -> List<Int> = {
        listOf(
            R.string.ixteto_today,
            R.string.popular_creators,
        )
    }
}

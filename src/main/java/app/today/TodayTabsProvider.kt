/*
 * Lazy list factories for the Today pager: type 0 yields three new search-pick controllers in a
 * mutable list, and any other type yields the three tab title string resources in the same order.
 */
package app.today

import app.search.pick3.SearchPick1stController
import app.search.pick3.SearchPick2ndController
import app.search.pick3.SearchPick3rdController
import io.ixteto.th.R

class TodayTabsProvider(private val type: Int) : () -> List<Any> {

    override fun invoke(): List<Any> {
        return createTabs()
    }

    private fun createTabs(): List<Any> {
        return when (type) {
            // Mutable, the pager adapter clears it when detached
            0 -> mutableListOf(
                SearchPick1stController(),
                SearchPick2ndController(),
                SearchPick3rdController()
            )
            else -> listOf(
                R.string.today_pick,
                R.string.today_celeb_vote_is,
                R.string.today_celeb_hall_of_fame
            )
        }
    }

    companion object {
        /**
         * These instances hold no state; each lazy that uses one gets its own fresh list.
         */
        @JvmField
        val PICK_TABS = TodayTabsProvider(0)

        @JvmField
        val CELEB_TABS = TodayTabsProvider(1)
    }
}

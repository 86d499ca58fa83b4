/*
 * Factory for the pick tab's pager parts: kind 0 builds the TodayPagerAdapter, and any other kind
 * builds the TabSwipeTouchListener for the tab strip. The result is typed Any, so the caller has
 * to cast it.
 */
package app.search

import app.today.TodayPagerAdapter
import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment
import app.binding.TodayCelebTabBinding
import app.tabs.TabSwipeTouchListener

class SearchPickTabLambda(
    private val fragment: SearchPickFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // viewLifecycleOwner throws IllegalStateException unless the fragment's view
                // exists, so this kind must run after the view is created.
                TodayPagerAdapter(
                    fragment.childFragmentManager,
                    fragment.viewLifecycleOwner.lifecycle
                )
            }
            else -> {
                // Passes LinksAction kinds 0 to 4, in this order.
                TabSwipeTouchListener(
                    (fragment.binding as TodayCelebTabBinding)
                        .tabLayoutTodayCeleb,
                    LinksAction(
                        fragment,
                        0
                    ),
                    LinksAction(
                        fragment,
                        1
                    ),
                    LinksAction(
                        fragment,
                        2
                    ),
                    LinksAction(
                        fragment,
                        3
                    ),
                    LinksAction(
                        fragment,
                        4
                    )
                )
            }
        }
    }
}

/*
 * Actions that SearchPickTabLambda hands to TabSwipeTouchListener; each switches swiping on or off
 * for a pager, or stops or restarts scrolling inside the page behind the selected tab. Kinds 2 to
 * 4 find that page by asking pagerAdapter for the fragment at tabLayoutTodayCeleb's selected
 * position. They touch it only after its binding is initialized, so a page whose view isn't built
 * yet is skipped. Kinds 3 and 4 read fragment.binding outside any runCatching, so they throw if
 * the binding is not a TodayCelebTabBinding.
 */
package app.search

import androidx.viewpager2.widget.ViewPager2
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import search.pick.BannerSliderHolder
import app.binding.TodayCelebTabBinding
import recycler.recyclerView

// kind: 0 enable outer paging, 1 disable outer paging, 2 cancel the child's delayed scroll,
// 3 resume the banner auto-scroll, 4 pause the banner auto-scroll
class LinksAction(
    private val fragment: SearchPickFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // requireView throws before the view exists or after it is destroyed, and a
                // missing vpSearchMain gives a null that fails on first use. runCatching drops
                // either failure, so the call then does nothing.
                runCatching {
                    fragment
                        .requireView()
                        .findViewById<ViewPager2>(R.id.vpSearchMain)
                        .run {
                            if (!isUserInputEnabled) {
                                isUserInputEnabled = true
                            }
                        }
                }
            }

            1 -> {
                fragment.disableUserScrolling()
            }

            2 -> {
                fragment
                    .pagerAdapter
                    .getFragment(
                        (fragment.binding as TodayCelebTabBinding)
                            .tabLayoutTodayCeleb
                            .selectedTabPosition
                    )
                    .run {
                        if (isBindingInitialized()) {
                            pickFragment
                                .run {
                                    // Removes the posted runnable from the RecyclerView's queue
                                    // and cancels the coroutine job, then clears both fields so
                                    // nothing later finds a stale reference. A missing
                                    // recyclerView skips all four steps.
                                    recyclerView
                                        ?.run {
                                            removeCallbacks(delayScrollRunnable)

                                            delayScrollRunnable = null

                                            delayScrollJob?.cancel(null)

                                            delayScrollJob = null
                                        }
                                }
                        }
                    }
            }

            3 -> {
                (fragment.binding as TodayCelebTabBinding)
                    .vpTodayCeleb
                    .run {
                        if (!isUserInputEnabled) {
                            isUserInputEnabled = true
                        }
                    }

                fragment
                    .pagerAdapter
                    .getFragment(
                        (fragment.binding as TodayCelebTabBinding)
                            .tabLayoutTodayCeleb
                            .selectedTabPosition
                    )
                    .run {
                        if (isBindingInitialized()) {
                            pickFragment
                                .run {
                                    // Only a SearchPick1stFragment page is touched, and its view
                                    // holder at adapter position 0 is cast to BannerSliderHolder.
                                    if (this is SearchPick1stFragment) {
                                        // findViewHolderForAdapterPosition returns null when
                                        // position 0 isn't laid out, and casting null or another
                                        // holder type throws. runCatching swallows the error and
                                        // leaves auto-scroll as it was.
                                        runCatching {
                                            (recyclerView?.findViewHolderForAdapterPosition(0) as BannerSliderHolder)
                                                .resumeAutoScroll()
                                        }
                                    }
                                }
                        }
                    }
            }

            else -> {
                (fragment.binding as TodayCelebTabBinding)
                    .vpTodayCeleb
                    .run {
                        // Kind 4 and any value not listed above land here, starting with switching
                        // off swiping on the inner pager.
                        if (isUserInputEnabled) {
                            isUserInputEnabled = false
                        }
                    }

                fragment
                    .pagerAdapter
                    .getFragment(
                        (fragment.binding as TodayCelebTabBinding)
                            .tabLayoutTodayCeleb
                            .selectedTabPosition
                    )
                    .run {
                        if (isBindingInitialized()) {
                            pickFragment
                                .run {
                                    if (this is SearchPick1stFragment) {
                                        runCatching {
                                            (recyclerView?.findViewHolderForAdapterPosition(0) as BannerSliderHolder)
                                                .binding
                                                .bannerPager
                                                .run {
                                                    // Clears the flag, then removes the runnable and
                                                    // every pending callback and message on the handler.
                                                    // This stops the banner directly, where kind 3
                                                    // resumes it through a holder method.
                                                    // removeCallbacksAndMessages(null) empties that
                                                    // handler's whole queue.
                                                    autoScrollEnabled = false

                                                    autoScrollHandler.run {
                                                        removeCallbacks(autoScrollRunnable)

                                                        removeCallbacksAndMessages(null)
                                                    }
                                                }
                                        }
                                    }
                                }
                        }
                    }
            }
        }
    }
}

/*
 * Handles pager callbacks for a PagerFragment, with the index fixed at construction. Indices 0 and
 * 1 both toggle user swiping on the fragment's view pager, and any other index treats the value as
 * a scroll state.
 */
package app.home2

import app.main.ui.BaseFragment
import app.binding.SwipePagerBinding as FeedPagerBinding
import app.feed.action.GetFeeds

class ScrollableHandler(
    private val owner: PagerFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {

            0 -> {
                val canScroll = value as Boolean

                setScrollEnabled(canScroll)
            }

            1 -> {
                val canScroll = value as Boolean

                setScrollEnabled(canScroll)
            }

            else -> {
                val state = (value as Number).toInt()

                // This branch requires the owner to be a HomeRecommendFragment; any other owner
                // type throws ClassCastException here.
                val fragment = owner as HomeRecommendFragment

                if (state == 0) {
                    fragment.playerManager().onScrollIdle()
                }

                // More feeds are requested on every such callback unless a load is already
                // running, which avoids dispatching GetFeeds twice during one load.
                if (!fragment.viewModel.isLoading.value) {
                    fragment.viewModel.dispatch(GetFeeds.INSTANCE)
                }
            }
        }
    }

    fun setScrollEnabled(enabled: Boolean) {
        val fragment = owner as BaseFragment

        val binding = fragment.binding!! as FeedPagerBinding

        binding.viewPager.isUserInputEnabled = enabled
    }
}

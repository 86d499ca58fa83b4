/*
 * Routes adapter callbacks back to the owning FollowingFragment, with the index fixed at
 * construction picking which of three kinds of value each instance handles.
 */
package app.home2

import app.binding.SwipePagerBinding as FeedPagerBinding
import app.list.ListCallbacks

class ContentEventHandler(
    private val owner: FollowingFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        when (index) {

            0 -> {
                val callback = value as ListCallbacks

                // The player manager is attached only when the pager shows the first item after
                // the feed adapter's items. For example, with 12 feed items that is page 12.
                if ((owner.binding!! as FeedPagerBinding).viewPager.currentItem == owner.feedAdapter().itemCount) {
                    callback.setListener(owner.playerManager())
                }
            }

            1 -> {
                val scroll = value as Boolean

                (owner.followViewModelLazy.value as FollowViewModel).dispatch(EnableScrollEvent(scroll))
            }

            else -> {
                val position = (value as Number).toInt()

                if (position == 0) {
                    owner.playerManager().onScrollIdle()
                }

                // The pending flag is cleared before scrolling, so a later nonzero value does not
                // scroll to the top again.
                if (position > 0 && owner.scrollToTopPending) {
                    owner.scrollToTopPending = false
                    owner.scrollToPosition(0, true)
                    timber.log.Timber.d("Scroll to top")
                }
            }
        }
    }
}

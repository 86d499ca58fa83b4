/*
 * Callback the feed adapter is built with in the argument provider. Index 0 treats the value as a
 * Boolean that turns pager swiping on or off. Any other index treats it as the new item count,
 * makes the first jump to the main section and refreshes nearby items.
 */
package app.feed.videolist

import app.binding.ViewerPagerBinding

import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import io.ixteto.ui.v2.feed.other_video_list.onClose

class VideoListSwitchHandler(
    private val fragment: VideoListFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                (fragment.binding as ViewerPagerBinding)
                    .pager
                    .setUserInputEnabled(value as Boolean)
            }
            else -> {
                val itemCount = (value as Number).toInt()
                // An empty list closes the screen, and the steps below are skipped.
                if (itemCount == 0) {
                    fragment.presenter.onClose()
                    fragment.activity?.finish()
                    return
                }

                // The jump runs only while isScrolled is false, and it also stores true under
                // "scrolled" in the fragment arguments.
                if (!fragment.isScrolled) {
                    if ((fragment.mainSection.value >= 0 || fragment.replyAllowed) && itemCount > 0) {
                        var adjustedPos: Int = fragment.mainSection.value
                        fragment.arguments?.putBoolean("scrolled", true)

                        // Example with 4 items and section 2: 1073741823 / 4 is 268435455, times 4
                        // gives 1073741820, plus 2 gives 1073741822. That value modulo 4 is still
                        // 2.
                        if (fragment.replyAllowed) {
                            // Start the looping pager near the middle of the range, aligned to the item count
                            adjustedPos = 1073741823 / itemCount * itemCount + adjustedPos
                        }

                        (fragment.binding as ViewerPagerBinding)
                            .pager
                            .setCurrentItem(adjustedPos, false)

                        fragment.selectItem(adjustedPos, true)
                    }
                }

                if (fragment.replyAllowed) {
                    // Refreshes the seven positions around the playing one. Each gets as payload
                    // the entity at that position modulo the list size, so looped positions map
                    // back into the list.
                    for (i in fragment.feedList.playingPosition - 3..fragment.feedList.playingPosition + 3) {
                        fragment.feedList.apply { notifyItemRangeChanged(i, 1, this.getEntity(i % this.differ.currentList.size)) }
                    }
                }
            }
        }
    }
}

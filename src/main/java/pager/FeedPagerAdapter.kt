package pager

import app.feed9.FeedVideoAdapter
import io.ixteto.ui.v2.feed.other_video_list.VideoFeedFragment

/** The pager adapter of a video list: the feed's video pages. */
typealias FeedPagerAdapter = FeedVideoAdapter

/**
 * The pages of a video list opened over the app. The opening screen's intent says where to start
 * ("position") and whether the list wraps around ("video_list_scroll_mode"); a page whose content
 * scrolls stops the pager's swipes meanwhile, and a list that comes back empty closes the screen.
 */
fun FeedPagerAdapter(fragment: VideoFeedFragment<*>): FeedVideoAdapter {
    val intent = fragment.requireActivity().intent
    val loop = intent.getStringExtra("video_list_scroll_mode") == "VideoListFragment_Scroll_Mode_Loop"
    return FeedVideoAdapter(
        fragment.presenter.cacheDataSourceFactory,
        loop,
        fragment,
        { scrollable: Boolean -> fragment.viewPager.isUserInputEnabled = scrollable },
        fragment,
        { itemCount: Int ->
            if (itemCount == 0) {
                fragment.activity?.finish()
            } else if (fragment.arguments?.getBoolean("scrolled") != true) {
                // The first list goes to the video that was tapped, once.
                val position = intent.getIntExtra("position", 0).coerceIn(0, itemCount - 1)
                fragment.arguments?.putBoolean("scrolled", true)
                // A wrapping list starts near the middle of its range, on the same video.
                val start = if (loop) Int.MAX_VALUE / 2 / itemCount * itemCount + position else position
                fragment.viewPager.setCurrentItem(start, false)
                fragment.setCurrentItem(start, true)
            }
        },
    )
}

package pager

import app.feed.videolist.VideoListArgumentProvider
import app.feed9.FeedVideoAdapter
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment

/** The pager adapter of a video list: the feed's video pages. */
typealias FeedPagerAdapter = FeedVideoAdapter

/**
 * The pages of a video list opened over the app, as the list builds them (VideoListArgumentProvider):
 * the opening screen's intent says where to start and whether the list wraps around; a page whose
 * content scrolls stops the pager's swipes meanwhile, and a list that comes back empty closes the
 * screen (VideoListSwitchHandler).
 */
fun FeedPagerAdapter(fragment: VideoListFragment): FeedVideoAdapter =
    VideoListArgumentProvider(fragment, 0)() as FeedVideoAdapter

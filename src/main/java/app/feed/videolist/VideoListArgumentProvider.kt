/*
 * Builds one of several values for the video list fragment, chosen by the index fixed at
 * construction. Invoke builds a fresh value on each call, reading the activity intent for indices
 * other than 0.
 */
package app.feed.videolist

import app.feed9.FeedVideoAdapter

import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment

class VideoListArgumentProvider(
        private val fragment: VideoListFragment,
        private val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> FeedVideoAdapter(
                    fragment.presenter.cacheDataSourceFactory,
                    fragment.replyAllowed,
                    fragment,
                    VideoListSwitchHandler(fragment, 0),
                    fragment,
                    VideoListSwitchHandler(fragment, 1)
            )
            // True only when the scroll mode extra equals the loop mode; a missing extra counts as
            // normal mode.
            1 -> (fragment.requireActivity().intent
                    .getStringExtra("video_list_scroll_mode") ?: "VideoListFragment_Scroll_Mode_Normal") ==
                    "VideoListFragment_Scroll_Mode_Loop"
            2 -> fragment.requireActivity().intent
                    .getStringExtra("named") ?: ""
            else -> fragment.requireActivity().intent.getIntExtra("position", 0)
        }
    }
}

/*
 * Forwards each Boolean it receives to the fragment's showLoading, as a suspending collector.
 */
package app.feed.videolist

import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment

class LoadingStateHandler(private val fragment: VideoListFragment) :
        suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        fragment.showLoading(value)
    }
}

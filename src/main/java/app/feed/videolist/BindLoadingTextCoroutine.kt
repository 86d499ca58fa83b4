/*
 * Renders a loading value onto the viewer pager binding. A null value shows a title and clears the
 * counter: the title is a loading label when logged in, otherwise a non-login title. A string goes
 * into the rolling counter and clears the title. Either way the next icon ends up visible.
 */
package app.feed.videolist

import android.view.View

import app.binding.ViewerPagerBinding

import io.ixteto.th.R
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment

class BindLoadingTextCoroutine(private val fragment: VideoListFragment) :
    suspend (String?) -> Unit {
    override suspend fun invoke(value: String?) {
        val binding = fragment.binding as ViewerPagerBinding

        val playView = binding.rollingCounter
        val titleText = binding.titleText

        if (value == null) {
            titleText.text = if (fragment.isLoggedIn()) {
                "${fragment.getString(R.string.loading)}..."
            } else {
                fragment.getString(R.string.non_login_points_title)
            }

            playView.text = ""
        } else {
            playView.setAnimationDuration(1000)

            playView.text = value

            titleText.text = ""
        }

        binding.nextIcon.apply {
            if (this.visibility != View.VISIBLE) {
                this.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Profile video list with screen name VIDEO_SCREEN_PROFILE; showMessage finishes it for every user
 * id.
 */
package io.ixteto.ui.v2.feed.other_video_list.profile_private

import app.video.list.VideoListActivity

class ProfilePrivateVideoListActivity : VideoListActivity() {

    override fun getScreenName(): String = "VIDEO_SCREEN_PROFILE"

    override fun showMessage(userId: Int) {
        finish()
    }
}

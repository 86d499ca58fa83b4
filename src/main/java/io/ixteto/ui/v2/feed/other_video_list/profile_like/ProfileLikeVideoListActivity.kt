package io.ixteto.ui.v2.feed.other_video_list.profile_like

import com.bumptech.glide.NavigationHelpers
import app.video.list.VideoListActivity

class ProfileLikeVideoListActivity : VideoListActivity() {

    override fun getScreenName(): String = "VIDEO_SCREEN_PROFILE"

    /**
     * Other users' ids open through NavigationHelpers.openProfile.
     */
    override fun showMessage(userId: Int) {
        // The current user's own id closes this screen instead of opening it
        if (userId == app().getMyProfileId()) finish()
        else NavigationHelpers.openProfile(this, userId)
    }
}

/*
 * Makes this video list close itself when a sound's video grid is requested, instead of opening
 * that grid.
 */
package io.ixteto.ui.v2.feed.other_video_list.sound

import io.ixteto.core.data.model.feed.SoundEntity
import app.video.list.VideoListActivity

class SoundVideoListActivity : VideoListActivity() {

    override fun openSoundVideoGrid(soundEntity: SoundEntity) {
        finish()
    }
}

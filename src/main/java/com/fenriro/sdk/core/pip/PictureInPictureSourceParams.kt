package com.fenriro.sdk.core.pip

import android.net.Uri

/**
 * Parameters of the player picture-in-picture source.
 */
data class PictureInPictureSourceParams(
    val uri: Uri,
    /**
     *  Playback volume of the video in the PIP element. A float value between 0 and 1 (inclusive)
     *  representing the volume level, where 0 means no volume (muted) and 1 means full volume.
     *
     *  Default value is `1f`.
     */
    var playbackVolume: Float = 1f,
) {
    /**
     * EMPTY shares one instance, and playbackVolume is a var, so changing it on EMPTY affects
     * every user.
     */
    companion object {
        @JvmField
        val EMPTY = PictureInPictureSourceParams(uri = Uri.EMPTY)
    }
}

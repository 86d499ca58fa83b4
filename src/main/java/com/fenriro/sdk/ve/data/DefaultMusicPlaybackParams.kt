/*
 * Music playback parameters whose playback is set to loop.
 */
package com.fenriro.sdk.ve.data

import com.fenriro.sdk.core.data.MusicPlaybackParams

class DefaultMusicPlaybackParams : MusicPlaybackParams {
    override val shouldLoopPlayback: Boolean = true
}

/*
 * Defines the playback engine the player thread drives. It is set up with a video frame listener
 * and an optional audio listener, given video ranges and a draw size, and then played, paused,
 * rewound, sought and released. Positions are passed as TimeBundle values, and errors and state
 * changes return through its Listener. release reports completion through a callback rather than
 * on return.
 */
package com.fenriro.sdk.playback.internal

import android.util.Size

import com.fenriro.sdk.playback.PlaybackError
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect

internal interface PlayerWrapper {

    fun play(isRepeat: Boolean)
    fun pause()
    fun rewind()
    fun release(callback: () -> Unit)
    val currentVideoRecordRange: VideoRecordRange?
    fun updatePlayerPosition(x: Int, y: Int) {}
    fun putVideoRanges(
        videoRanges: List<VideoRecordRange>,
        seekPosition: TimeBundle? = null
    ): List<LongRange>

    fun seekTo(ms: TimeBundle)
    val currentTimeBundle: TimeBundle?
    fun setDrawSize(size: Size)
    fun init(
        videoListener: PlayerVideoFrameListener,
        audioListener: PlayerAudioFrameListener? = null
    )

    fun setVideoVolume(volume: Float)
    fun setMusicEffects(effects: List<MusicEffect>)

    val isEnded: Boolean
    val isPlaying: Boolean

    fun setSpeed(effects: Iterable<SpeedTimedEffect>)
    fun setSpeedEnabled(enable : Boolean)
    fun setListener(listener: Listener)

    interface Listener {
        fun onError(error: PlaybackError)
        fun onStateChanged(playerState: PlayerState)
    }

}

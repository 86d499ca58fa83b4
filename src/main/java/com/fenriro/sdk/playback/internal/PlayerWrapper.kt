package com.fenriro.sdk.playback.internal

import android.util.Size

import videoranges.PutRangeResult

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
    /**
     * Release finishes through the callback, not when this call returns.
     */
    fun release(callback: () -> Unit)
    fun getCurrentVideoRecordRange(): VideoRecordRange?
    fun updatePlayerPosition(x: Int, y: Int) {}
    /**
     * Passing null for seekPosition, the default, requests no explicit seek position.
     */
    fun putVideoRanges(
        videoRanges: List<VideoRecordRange>,
        seekPosition: TimeBundle? = null
    ): List<PutRangeResult>

    fun seekTo(ms: TimeBundle)
    fun getCurrentTimeBundle(): TimeBundle?
    fun setDrawSize(size: Size)
    /**
     * The audio listener is optional and defaults to null.
     */
    fun init(
        videoListener: PlayerVideoFrameListener,
        audioListener: PlayerAudioFrameListener? = null
    )

    fun setVideoVolume(volume: Float)
    fun setMusicEffects(effects: List<MusicEffect>)

    fun isEnded(): Boolean
    fun isPlaying(): Boolean

    /**
     * Speed effects are given here and switched on or off separately through setSpeedEnabled.
     */
    fun setSpeed(effects: Iterable<SpeedTimedEffect>)
    fun setSpeedEnabled(enable : Boolean)
    fun setListener(listener: Listener)

    interface Listener {
        fun onError(error: PlaybackError)
        fun onStateChanged(playerState: PlayerState)
    }

}

package com.fenriro.sdk.core.data

import android.net.Uri

interface AudioPlayer {

    /**
     * Checks if player already has URI? Please take in mind that this method
     * doesn't check if player has a valid track
     */
    fun hasTrack(): Boolean

    /**
     * Reflects playback only; a prepared but paused track reports false.
     */
    val isPlaying: Boolean

    fun pause()

    /**
     * Plays track from [positionMs].
     * @param [autoPlay] true to prepare and play track, otherwise prepare.
     */
    fun play(autoPlay: Boolean, positionMs: Long)

    /**
     * Plays track in range from [startMs] to [endMs] with looping.
     */
    fun playRangeInLoop(startMs: Long, endMs: Long)

    /**
     * Sets audio file Uri for playback
     */
    fun prepareTrack(uri: Uri)

    fun release()

    fun removePositionUpdateListener()

    /**
     * Repeats the whole track; playRangeInLoop covers looping over a part of it.
     */
    fun repeat(enable: Boolean)

    /**
     * Removes track and stops updating position
     *
     * @param keepPosition flag to restore position
     */
    fun reset(keepPosition: Boolean = false)

    fun seekTo(positionMs: Long)

    /**
     * Receives positions in milliseconds until removePositionUpdateListener or reset is called.
     */
    fun setPositionUpdateListener(block: (Long) -> Unit)

    /**
     * Sets the player audio to the specific speed [speedX].
     * */
    fun setSpeed(speedX: Float)

    /**
     * Volume is a float multiplier; keep values in the range the player accepts.
     */
    fun setVolume(volume: Float)
}

package com.fenriro.sdk.playback.internal.avplayer.sync

import com.fenriro.sdk.playback.PlayerState

internal interface AVVideoPlayerSync {

    var videoState: PlayerState

    /**
     * Called before drawing next video frame
     */
    fun onVideoFrameDrawPending(window: Int, positionInWindowMs: Long): Long

    fun onVideoFrameDrawProcessed()

    fun shouldSkipVideoFrame(timestampUs: Long): Boolean

    /**
     * Called after video frame was processed. May modify timestamp of processed frame.
     */
    fun onVideoFrameProcessed(nextTimestampUs: Long): Long

    fun onVideoFrameSkipped()

    fun onRestarted()

    fun resetVideo()
}

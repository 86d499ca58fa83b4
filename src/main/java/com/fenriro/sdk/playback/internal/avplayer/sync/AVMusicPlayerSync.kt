package com.fenriro.sdk.playback.internal.avplayer.sync

import com.fenriro.sdk.core.domain.Rational

/**
 * Provide sync between video and music player.
 */
internal interface AVMusicPlayerSync {

    /**
     * Wait until the video position is known and return it as the next audio timestamp.
     */
    @Throws(InterruptedException::class)
    fun retrieveNextTimestamp(): Rational

    /**
     * Sets a cancel flag and wakes retrieveNextTimestamp, which then returns Rational(-1) instead
     * of waiting.
     */
    fun onRetrieveNextTimestampCanceled()

    @Throws(InterruptedException::class)
    fun onAudioFrameProcessed(timestampSec: Rational, playbackController: (syncSuccess: Boolean) -> Unit)

    /**
     * Makes a blocked onAudioFrameProcessed stop waiting and resume playback.
     */
    fun onAudioFrameProcessedCanceled()

    fun resetAudio()
}

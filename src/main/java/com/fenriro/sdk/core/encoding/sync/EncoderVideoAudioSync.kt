package com.fenriro.sdk.core.encoding.sync

import kotlin.concurrent.withLock

/**
 * Waits for both the video frame and the audio of the same step.
 */
class EncoderVideoAudioSync : EncoderVideoSync() {

    @Volatile
    private var audioPending = false

    override fun setEncodingStarted() = lock.withLock {
        super.setEncodingStarted()
        audioPending = true
    }

    override fun setAudioEncoded() = lock.withLock {
        audioPending = false
        signalReady()
    }

    override fun isReady(): Boolean = super.isReady() && !audioPending
}

package com.fenriro.sdk.core.encoding.sync

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class EncoderAudioVideoStartSync {

    @Volatile
    private var startVideoTimestamp = 0L

    @Volatile
    private var startAudioTimestamp = 0L

    private val startLock = ReentrantLock()
    private val startLockCondition = startLock.newCondition()

    /**
     * If no video frame has been received yet, blocks until one arrives and returns its timestamp;
     * otherwise returns [timestampNs] unchanged.
     * */
    fun onAudioFrameReceived(timestampNs: Long): Long {
        // Zero means no video frame yet, so a real timestamp of zero would also make audio wait.
        if (startVideoTimestamp == 0L) {
            startAudioTimestamp = timestampNs
            startLock.withLock {
                // No timeout: if onVideoFrameReceived is never called, the audio thread blocks
                // here.
                while (startVideoTimestamp == 0L) {
                    startLockCondition.await()
                }
                return startVideoTimestamp
            }
        }
        return timestampNs
    }

    /**
     * Stores the video start timestamp and wakes up an audio thread waiting for it.
     * */
    fun onVideoFrameReceived(startVideoTimestamp: Long) {
        this.startVideoTimestamp = startVideoTimestamp
        startLock.withLock {
            // Wakes only one waiter; a signal sent before the audio thread reaches await is not
            // kept.
            startLockCondition.signal()
        }
    }

    /**
     * True once audio has started at or before this video timestamp.
     */
    fun onVideoFramePending(timestampNs: Long): Boolean {
        return startAudioTimestamp != 0L && startAudioTimestamp <= timestampNs
    }
}

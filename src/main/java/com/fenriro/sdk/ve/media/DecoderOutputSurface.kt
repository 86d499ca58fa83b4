package com.fenriro.sdk.ve.media

import android.view.Surface
import java.util.concurrent.BrokenBarrierException

/**
 * Config to decode frames to [Surface]. Given [surface] then will be populated with decoded frames.
 */
class DecoderOutputSurface(
    val surface: Surface,
    val lock: SurfaceOutputLock,
    val timestampRetriever: TimestampRetriever
) : DecoderOutputConfig() {

    /**
     * Synchronizes decoding with the frames received by the [Surface].
     */
    interface SurfaceOutputLock {

        /**
         * Called when the Surface gets a decoded frame; releases a thread waiting in
         * awaitFrameReceive.
         */
        fun onFrameReceived()

        @Throws(InterruptedException::class)
        fun lock()

        /**
         * Waits until [onFrameReceived] is called.
         */
        @Throws(InterruptedException::class, BrokenBarrierException::class)
        fun awaitFrameReceive()

        fun unlock()
    }

    /**
     * Holds the timestamp [latestFrameTimestampUs] of the latest frame, -1 when there is none yet.
     */
    class TimestampRetriever {
        /**
         * Written and read on different threads; -1 means no frame has arrived yet.
         */
        @Volatile
        var latestFrameTimestampUs: Long = -1
    }
}

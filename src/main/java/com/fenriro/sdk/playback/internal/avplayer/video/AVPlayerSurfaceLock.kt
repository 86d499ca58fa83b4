/*
 * Lets one thread wait for a decoded frame: a binary semaphore guards the surface, and a two-party
 * barrier pairs each wait with one frame arrival.
 */
package com.fenriro.sdk.playback.internal.avplayer.video

import com.fenriro.sdk.ve.media.DecoderOutputSurface
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.Semaphore

internal class AVPlayerSurfaceLock : DecoderOutputSurface.SurfaceOutputLock {

    private val semaphore = Semaphore(1)
    private val cyclicBarrier = CyclicBarrier(2)

    override fun awaitFrameReceive() {
        // Returns only once onFrameReceived has also reached the barrier from another thread.
        cyclicBarrier.await()
        cyclicBarrier.reset()
    }

    override fun lock() {
        semaphore.acquire()
    }

    override fun onFrameReceived() {
        cyclicBarrier.await()
    }

    override fun unlock() {
        semaphore.release()
    }
}

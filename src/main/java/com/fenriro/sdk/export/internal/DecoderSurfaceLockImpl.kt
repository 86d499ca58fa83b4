package com.fenriro.sdk.export.internal

import com.fenriro.sdk.ve.media.DecoderOutputSurface
import java.util.concurrent.Semaphore

/**
 * The decoder takes the lock before rendering a frame to the surface and waits until the frame
 * has arrived; the export loop unlocks once it has latched the frame, so the next one cannot
 * overwrite it.
 */
internal class DecoderSurfaceLockImpl : DecoderOutputSurface.SurfaceOutputLock {

    private val frameConsumed = Semaphore(1)
    private val frameReceived = Semaphore(0)

    override fun lock() {
        frameConsumed.acquire()
    }

    override fun unlock() {
        frameConsumed.release()
    }

    override fun onFrameReceived() {
        frameReceived.release()
    }

    override fun awaitFrameReceive() {
        frameReceived.acquire()
    }
}

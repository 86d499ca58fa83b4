package com.fenriro.sdk.core.data

import java.nio.ByteBuffer

object AudioSamplesMixer {

    /**
     * Adds addBuffer's samples, scaled by volume (256 is full scale), into bufferToMix in native
     * code.
     */
    @JvmStatic
    external fun mixSamples(
        addBuffer: ByteBuffer,
        bufferToMix: ByteBuffer,
        volume: Int
    )

    @JvmStatic
    external fun erase(samplesBuffer: ByteBuffer)

    init {
        // The native library must be loaded before any external method runs, so loading happens
        // when the object is first used.
        System.loadLibrary("native-core-sdk")
    }
}

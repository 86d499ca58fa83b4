package com.fenriro.sdk.core.data

import java.nio.ByteBuffer

object AudioSamplesMixer {

    /**
     * Mixes samplesSize bytes from both direct buffers in native code.
     */
    @JvmStatic
    external fun mixSamples(
        firstSamplesBuffer: ByteBuffer,
        secondSamplesBuffer: ByteBuffer,
        samplesSize: Int
    )

    @JvmStatic
    external fun erase(samplesBuffer: ByteBuffer)

    init {
        // The native library must be loaded before any external method runs, so loading happens
        // when the object is first used.
        System.loadLibrary("native-core-sdk")
    }
}

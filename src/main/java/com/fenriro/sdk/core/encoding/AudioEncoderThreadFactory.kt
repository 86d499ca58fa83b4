/*
 * Contract for creating an AudioEncoderThread from an encoder and a finish listener.
 */
package com.fenriro.sdk.core.encoding

interface AudioEncoderThreadFactory {
    fun startAndGet(
        encoder: AudioEncoderThread.Encoder,
        listener: AudioEncoderThread.EncoderListener
    ): AudioEncoderThread
}

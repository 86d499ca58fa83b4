/*
 * Implements the factory by passing the encoder, the listener and the source list given at
 * construction to EncoderHandlerThreadAudio.startThread.
 */
package com.fenriro.sdk.core.encoding

class EncoderAudioSenderThreadFactory(
    private val sourceParams: List<AudioEncodeSourceParams>
) : AudioEncoderThreadFactory {

    override fun startAndGet(
        encoder: AudioEncoderThread.Encoder,
        listener: AudioEncoderThread.EncoderListener,
    ): AudioEncoderThread = EncoderHandlerThreadAudio.startThread(encoder, listener, sourceParams)
}

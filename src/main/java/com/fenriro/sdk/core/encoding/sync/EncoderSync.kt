package com.fenriro.sdk.core.encoding.sync

/**
 * Keeps a frame producer in step with the encoder: after [setEncodingStarted] the producer waits
 * in [waitForEncodingReady] until the encoder reports the frame as encoded.
 */
interface EncoderSync {
    fun setEncodingStarted()
    fun setVideoEncoded()
    fun setAudioEncoded()
    fun waitForEncodingReady()
}

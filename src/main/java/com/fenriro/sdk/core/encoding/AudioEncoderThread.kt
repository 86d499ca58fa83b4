/*
 * Contract for a stoppable, joinable audio encoder thread, with an Encoder fed timestamped buffers
 * and a listener told when encoding finishes.
 */
package com.fenriro.sdk.core.encoding

import java.nio.ByteBuffer

interface AudioEncoderThread {

    val sender: AudioDataSender?

    fun requestStop()
    fun join()

    interface Encoder {
        fun stopEncoding() {}
        fun processBuffer(buffer: ByteBuffer, timestampUs: Long)
    }

    interface EncoderListener {
        fun onAudioEncodingFinished()
    }
}

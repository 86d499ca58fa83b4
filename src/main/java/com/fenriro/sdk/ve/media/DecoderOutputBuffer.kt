package com.fenriro.sdk.ve.media

import java.nio.ByteBuffer

/**
 * Config to decode frames to [ByteBuffer]. the decoded video frames will be passed to [callback].
 */
class DecoderOutputBuffer(val callback: FrameListener) : DecoderOutputConfig() {

    /**
     * Callback to receive decoded frames.
     */
    fun interface FrameListener {

        /**
         * Called when next frame is decoded and stored into [buffer].
         */
        fun onVideoBufferDecoded(params: DecodeParams, bufferIndex: Int, buffer: ByteBuffer, timestampUs: Long, flags: Int)
    }

}

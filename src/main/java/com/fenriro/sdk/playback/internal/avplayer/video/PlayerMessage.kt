/*
 * Defines the two kinds of message a decoder worker sends to the player, each carrying the worker
 * and its decoded data.
 */
package com.fenriro.sdk.playback.internal.avplayer.video

import com.fenriro.sdk.ve.processing.DecodedData
import com.fenriro.sdk.ve.processing.VideoDecoderWorker

internal sealed class PlayerMessage {
    abstract val worker: VideoDecoderWorker
    abstract val data: DecodedData

    /**
     * Being a data class, messages with the same worker and data compare equal, so removal from a
     * pending list may remove an equal copy.
     */
    data class SendDecodedData(override val worker: VideoDecoderWorker, override val data: DecodedData) : PlayerMessage()

    /**
     * @param initialPresentationTimeUs initial presentation time before relocation due to seek operation.
     */
    data class SendDrawFrame(
        override val worker: VideoDecoderWorker,
        override val data: DecodedData,
        val initialPresentationTimeUs: Long,
    ) : PlayerMessage()
}

/*
 * Contract for decoders: play reports how decoding ended, and buffers are released by index.
 */
package com.fenriro.sdk.ve.media

interface MediaDecoder {

    enum class PlayResult {
        FINISHED, FAILED, PAUSED
    }

    fun play(): PlayResult

    fun requestStop()

    fun seekTo(position: Long)

    fun clear()

    fun releaseBuffer(index: Int)
}

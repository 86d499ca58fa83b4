/*
 * Receives video frames from the player. A frame is either one RGB texture id or a set of YUV
 * texture ids with a byte buffer, and both kinds carry decode parameters. The frame argument may
 * be null.
 */
package com.fenriro.sdk.playback.internal

import com.fenriro.sdk.ve.media.DecodeParams

import java.nio.ByteBuffer

interface PlayerVideoFrameListener {

    sealed class Frame(val params: DecodeParams) {
        class Rgb(val tex: Int, params: DecodeParams) : Frame(params)
        class Yuv(val textures: IntArray, val data: ByteBuffer, params: DecodeParams) : Frame(params)
    }
    fun onBeginVideoFrameReceive()
    fun onVideoFrameReceived(frame: Frame?)
}

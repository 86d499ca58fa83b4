/*
 * Supplies the decoders used by AudioDecodeWork. The default implementation returns a list holding
 * a single FFmpegAudioDecoder built from the given listeners and output format, and DEFAULT is an
 * instance that keeps that behaviour.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.net.Uri

interface AudioDecodeWorkDecodersProvider {
    fun provide(
        context: Context,
        sourceUri: Uri,
        formatListener: AudioDecoder.FormatListener?,
        frameListener: AudioDecoder.FrameListener,
        outFormat: AudioDecoder.Format,
        waitForNewBuffers: Boolean = true
    ): List<AudioDecoder> {
        return listOf(FFmpegAudioDecoder(context, sourceUri, formatListener, frameListener, outFormat, waitForNewBuffers))
    }

    companion object {
        val DEFAULT: AudioDecodeWorkDecodersProvider = object : AudioDecodeWorkDecodersProvider {}
    }

}

/*
 * Declares how a video decoder is built from a context, a source uri, an output configuration and
 * a format listener.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.net.Uri

/**
 * Factory that creates [VideoDecoder] instances
 */
internal interface VideoDecoderFactory {
    fun getVideoDecoder(
        context: Context,
        sourceUri: Uri,
        output: DecoderOutputConfig,
        formatListener: VideoDecoder.FormatListener
    ): VideoDecoder
}

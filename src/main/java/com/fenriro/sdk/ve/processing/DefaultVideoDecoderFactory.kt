/*
 * Chooses a video decoder from the kind of output requested: surface output goes to the Android
 * movie decoder, and buffer output to the FFmpeg decoder. The FFmpeg decoder gets only the buffer
 * config's callback, not the config itself. As a stateless object, one instance serves every
 * caller.
 */
package com.fenriro.sdk.ve.processing

import android.content.Context
import android.net.Uri
import com.fenriro.sdk.ve.media.AndroidMovieDecoder
import com.fenriro.sdk.ve.media.DecoderOutputBuffer
import com.fenriro.sdk.ve.media.DecoderOutputConfig
import com.fenriro.sdk.ve.media.DecoderOutputSurface
import com.fenriro.sdk.ve.media.FFmpegVideoDecoder
import com.fenriro.sdk.ve.media.VideoDecoder
import com.fenriro.sdk.ve.media.VideoDecoderFactory

object DefaultVideoDecoderFactory : VideoDecoderFactory {

    private const val TAG = "VideoDecoderFactory"

    override fun getVideoDecoder(
        context: Context,
        sourceUri: Uri,
        output: DecoderOutputConfig,
        formatListener: VideoDecoder.FormatListener
    ): VideoDecoder {
        // The when has no else branch, so it must cover every output subtype; adding a new subtype
        // stops this compiling until it gets a branch.
        return when (output) {
            is DecoderOutputSurface -> AndroidMovieDecoder.getVideoDecoder(
                context,
                sourceUri,
                output,
                formatListener
            )
            is DecoderOutputBuffer -> FFmpegVideoDecoder(
                context,
                sourceUri,
                frameListener = output.callback,
                formatListener = formatListener
            )
        }
    }
}

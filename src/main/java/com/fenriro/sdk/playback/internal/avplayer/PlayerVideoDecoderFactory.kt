/*
 * Picks a video decoder by output type: surface output goes to AndroidMovieDecoder, and buffer
 * output goes to FFmpegVideoDecoder with the output's callback and format listener.
 */
package com.fenriro.sdk.playback.internal.avplayer

import android.content.Context
import android.net.Uri
import com.fenriro.sdk.ve.media.AndroidMovieDecoder
import com.fenriro.sdk.ve.media.DecoderOutputBuffer
import com.fenriro.sdk.ve.media.DecoderOutputConfig
import com.fenriro.sdk.ve.media.DecoderOutputSurface
import com.fenriro.sdk.ve.media.FFmpegVideoDecoder
import com.fenriro.sdk.ve.media.VideoDecoder
import com.fenriro.sdk.ve.media.VideoDecoderFactory

internal object PlayerVideoDecoderFactory : VideoDecoderFactory {
    override fun getVideoDecoder(
        context: Context,
        sourceUri: Uri,
        output: DecoderOutputConfig,
        formatListener: VideoDecoder.FormatListener
    ): VideoDecoder {
        // This when has no else branch, so it compiles only while these two cases cover every
        // DecoderOutputConfig subtype, as with a sealed type. A new output type needs its own
        // branch here.
        return when (output) {
            is DecoderOutputSurface -> AndroidMovieDecoder.getVideoDecoder(context, sourceUri, output, formatListener)
            is DecoderOutputBuffer ->
                FFmpegVideoDecoder(
                    context,
                    sourceUri,
                    1,
                    output.callback,
                    formatListener
                )
        }
    }
}

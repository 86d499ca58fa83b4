/*
 * Creates a new FFmpegGifDecoder for each uri, and every decoder it creates shares the one
 * GifFramesCache passed in here.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.net.Uri
import com.fenriro.sdk.effects.ve.`object`.GifDecoder
import com.fenriro.sdk.effects.ve.`object`.GifDecoderProvider

class FFmpegGifDecoderProvider(private val context: Context, private val cache: GifFramesCache) :
    GifDecoderProvider {

    override fun provide(uri: Uri): GifDecoder = FFmpegGifDecoder(context, uri, cache)
}

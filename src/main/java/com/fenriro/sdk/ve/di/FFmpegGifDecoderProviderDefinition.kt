package com.fenriro.sdk.ve.di

import com.fenriro.sdk.effects.ve.`object`.GifDecoderProvider
import com.fenriro.sdk.ve.media.FFmpegGifDecoderProvider
import com.fenriro.sdk.ve.media.GifFramesCache
import ly.f0_2

/**
 * The decoder provider gets the value f0_2.b returns for this scope and the resolved
 * GifFramesCache.
 */
val FFmpegGifDecoderProviderDefinition: e10.a_2.(b10.a_2) -> GifDecoderProvider = {
    FFmpegGifDecoderProvider(f0_2.b(this), b(null, GifFramesCache::class, null))
}

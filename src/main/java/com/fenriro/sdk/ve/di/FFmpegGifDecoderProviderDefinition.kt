/*
 * Koin definition that builds FFmpegGifDecoderProvider and exposes it as a GifDecoderProvider.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.effects.ve.`object`.GifDecoderProvider
import com.fenriro.sdk.ve.media.FFmpegGifDecoderProvider
import com.fenriro.sdk.ve.media.GifFramesCache
import org.koin.android.ext.koin.androidContext

/**
 * Needs Koin's Android context plus a GifFramesCache resolved by type, such as the
 * DefaultGifFramesCache definition's.
 */
val FFmpegGifDecoderProviderDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> GifDecoderProvider = {
    FFmpegGifDecoderProvider(this.androidContext(), get<GifFramesCache>(null, null))
}

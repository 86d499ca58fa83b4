/*
 * Koin definition that returns a new DefaultGifFramesCache, typed as GifFramesCache, and takes
 * nothing from the scope.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.media.DefaultGifFramesCache
import com.fenriro.sdk.ve.media.GifFramesCache

val DefaultGifFramesCacheDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> GifFramesCache = {
    DefaultGifFramesCache()
}

package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.media.DefaultGifFramesCache
import com.fenriro.sdk.ve.media.GifFramesCache

/**
 * Builds a new DefaultGifFramesCache on each call and resolves no dependencies.
 */
val DefaultGifFramesCacheDefinition: e10.a_2.(b10.a_2) -> GifFramesCache = {
    DefaultGifFramesCache()
}

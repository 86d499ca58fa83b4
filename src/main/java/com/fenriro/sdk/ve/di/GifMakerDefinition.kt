package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.processing.FFmpeg
import com.fenriro.sdk.ve.processing.GifMaker

/**
 * Resolves FFmpeg by class, the same type FFmpegDefinition returns.
 */
val GifMakerDefinition: e10.a_2.(b10.a_2) -> GifMaker = {
    GifMaker(b(null, FFmpeg::class, null))
}

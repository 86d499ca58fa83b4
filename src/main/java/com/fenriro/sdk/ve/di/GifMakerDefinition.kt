/*
 * Koin definition that builds GifMaker on top of the FFmpeg instance resolved from the scope.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.processing.FFmpeg
import com.fenriro.sdk.ve.processing.GifMaker

val GifMakerDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> GifMaker = {
    GifMaker(get<FFmpeg>(null, null))
}

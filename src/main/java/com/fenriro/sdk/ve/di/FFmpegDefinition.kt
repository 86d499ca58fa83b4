/*
 * Koin definition that builds FFmpeg from Koin's Android context; GifMakerDefinition resolves
 * FFmpeg by type.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.processing.FFmpeg
import org.koin.android.ext.koin.androidContext

val FFmpegDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> FFmpeg = {
    FFmpeg(this.androidContext())
}

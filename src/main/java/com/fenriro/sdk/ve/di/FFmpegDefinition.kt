package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.processing.FFmpeg
import org.koin.android.ext.koin.androidContext

/**
 * FFmpeg is built from the value f0_2.b returns for this scope.
 */
val FFmpegDefinition: e10.a_2.(b10.a_2) -> FFmpeg = {
    FFmpeg(this.androidContext())
}

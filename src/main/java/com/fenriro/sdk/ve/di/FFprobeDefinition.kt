package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.processing.FFprobe
import org.koin.android.ext.koin.androidContext

/**
 * FFprobe is built the same way, from f0_2.b for this scope.
 */
val FFprobeDefinition: e10.a_2.(b10.a_2) -> FFprobe = {
    FFprobe(this.androidContext())
}

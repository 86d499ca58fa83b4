/*
 * Koin definition that builds FFprobe from the Android context Koin was started with.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.processing.FFprobe
import org.koin.android.ext.koin.androidContext

val FFprobeDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> FFprobe = {
    FFprobe(this.androidContext())
}

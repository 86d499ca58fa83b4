/*
 * Koin definition that builds a BitmapWatermarkBuilder and exposes it as a WatermarkBuilder.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.effects.watermark.BitmapWatermarkBuilder
import com.fenriro.sdk.ve.effects.watermark.WatermarkBuilder
import com.fenriro.sdk.ve.effects.watermark.WatermarkProvider

/**
 * The WatermarkProvider is resolved from the same scope, unqualified.
 */
val BitmapWatermarkBuilderDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> WatermarkBuilder = {
    BitmapWatermarkBuilder(get<WatermarkProvider>(null, null))
}

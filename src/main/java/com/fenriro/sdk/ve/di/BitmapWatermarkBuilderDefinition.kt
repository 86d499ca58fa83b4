package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.effects.watermark.BitmapWatermarkBuilder
import com.fenriro.sdk.ve.effects.watermark.WatermarkBuilder
import com.fenriro.sdk.ve.effects.watermark.WatermarkProvider

/**
 * The watermark builder takes its source from whatever WatermarkProvider is resolved here.
 */
val BitmapWatermarkBuilderDefinition: e10.a_2.(b10.a_2) -> WatermarkBuilder = {
    BitmapWatermarkBuilder(b(null, WatermarkProvider::class, null))
}

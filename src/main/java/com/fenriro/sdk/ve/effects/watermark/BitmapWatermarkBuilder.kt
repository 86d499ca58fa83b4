/*
 * Wraps the provider's bitmap in a WatermarkObjectDrawable at the given alignment and asks for a
 * new bitmap on every call. A null bitmap gives null.
 */
package com.fenriro.sdk.ve.effects.watermark

import android.graphics.Bitmap

/**
 * Implementation of [WatermarkBuilder] that creates [WatermarkObjectDrawable]
 * with [watermarkProvider]'s [Bitmap]
 */
internal class BitmapWatermarkBuilder(private val watermarkProvider: WatermarkProvider) : WatermarkBuilder {

    override fun buildWatermarkObject(alignment: WatermarkAlignment): WatermarkObjectDrawable? {
        val bitmap = watermarkProvider.getWatermarkBitmap()
        return bitmap?.let { WatermarkObjectDrawable(it, alignment) }
    }

}

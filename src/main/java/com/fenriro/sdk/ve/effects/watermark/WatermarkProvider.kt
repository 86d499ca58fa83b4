/*
 * Supplies the watermark bitmap, or null when nothing should be drawn.
 */
package com.fenriro.sdk.ve.effects.watermark

import android.graphics.Bitmap

interface WatermarkProvider {

    fun getWatermarkBitmap(): Bitmap?

}

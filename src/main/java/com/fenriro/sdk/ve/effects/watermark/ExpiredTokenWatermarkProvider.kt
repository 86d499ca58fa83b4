package com.fenriro.sdk.ve.effects.watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.fenriro.sdk.ve.R

/**
 * Implementation of [WatermarkProvider] that provides a
 * watermark on the video if SDK license expired.
 *
 * @param context - context of application
 */
class ExpiredTokenWatermarkProvider(private val context: Context) : WatermarkProvider {
    /**
     * decodeResource returns null if the resource cannot be decoded, which matches the nullable
     * contract.
     */
    override fun getWatermarkBitmap(): Bitmap? {
        return BitmapFactory.decodeResource(context.resources, R.drawable.df_fsfw)
    }

}

/*
 * Draws a bitmap through BitmapRenderer at the requested size. It matches the caption drawable
 * except for its type value and its public visibility.
 */
package com.fenriro.sdk.effects.ve.`object`

import android.graphics.Bitmap
import android.util.Size
import com.fenriro.sdk.effects.ve.BitmapRenderer
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.effects.RectParams
import com.fenriro.sdk.core.effects.RenderParamsProvider
import java.util.UUID

public class TextObjectDrawable(
    customUuid: UUID,
    private val bitmap: Bitmap,
    params: RenderParamsProvider
) : BaseObjectDrawable<TextObjectDrawable>(customUuid, params) {

    override fun getType(): Int {
        return 7;
    }

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return BitmapRenderer(bitmap, drawSize)
    }

    /**
     * The key is the bitmap's string form, independent of the UUID and the params.
     */
    override fun getCacheKey(): String {
        return bitmap.toString()
    }

    override fun createCopy(): TextObjectDrawable {
        // Only RectParams are duplicated. The bitmap and any other provider stay shared.
        val copyParams = if (params is RectParams) {
            (params as RectParams).createCopy()
        } else {
            params
        }
        return TextObjectDrawable(customUuid, bitmap, copyParams)
    }

}

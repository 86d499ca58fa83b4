/*
 * Draws a caption bitmap through a BitmapRenderer at the requested draw size. A copy gets
 * duplicated rect params when the original has them.
 */
package com.fenriro.sdk.effects.ve.`object`

import android.graphics.Bitmap
import android.util.Size
import com.fenriro.sdk.effects.ve.BitmapRenderer
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.effects.RectParams
import com.fenriro.sdk.core.effects.RenderParamsProvider
import java.util.UUID

internal class CaptionsObjectDrawable(
    customUuid: UUID,
    private val bitmap: Bitmap,
    params: RenderParamsProvider
) :
    BaseObjectDrawable<CaptionsObjectDrawable>(customUuid, params) {

    override fun getType(): Int {
        return 10;
    }

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return BitmapRenderer(bitmap, drawSize)
    }

    /**
     * The key is the bitmap's string form, so it does not depend on the UUID or the params.
     */
    override fun getCacheKey(): String {
        return bitmap.toString()
    }

    override fun createCopy(): CaptionsObjectDrawable {
        // Only RectParams get their own copy. Any other provider is shared with the original, and
        // the bitmap is always shared.
        val copyParams = if (params is RectParams) {
            (params as RectParams).createCopy()
        } else {
            params
        }
        return CaptionsObjectDrawable(customUuid, bitmap, copyParams)
    }

}

/*
 * Draws a watermark bitmap over the video. It scales the bitmap so its longer side is a quarter of
 * the matching video side, then positions it through WatermarkAlignment. The scaled bitmap and its
 * placement are built on the first createEffectRenderer call and reused after that, so
 * getRenderParamsProvider must only be called after that first call.
 */
package com.fenriro.sdk.ve.effects.watermark

import android.graphics.Bitmap
import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.effects.RenderParamsProvider
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import com.fenriro.sdk.effects.ve.BitmapRenderer

import java.util.UUID

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Implementation of applying a watermark on an edited video.
 *
 * @param initialBitmap - bitmap that should be applied
 * @param alignment - alignment of watermark in view. Used for calculating
 * position of effect on the video.
 */
class WatermarkObjectDrawable(
    private val initialBitmap: Bitmap,
    private val alignment: WatermarkAlignment
) : VisualEffectDrawable {

    /**
     * Set together with params on the first render, and the initialization check on this field
     * guards both.
     */
    private lateinit var drawBitmap: Bitmap
    private lateinit var params: RenderParamsProvider

    private val uuid: UUID = UUID.randomUUID()

    override fun getUuid(): UUID = uuid

    override fun getType(): Int = 5

    private fun createWatermark(
        bitmap: Bitmap,
        watermarkAlignment: WatermarkAlignment,
        videoSize: Size
    ): Pair<Bitmap, RenderParamsProvider> {

        // The longer side sets the scale against the same video side. For example, a 400x100
        // bitmap on 1920-wide video gives 1920*0.25/400 = 1.2, so 480x120. Square bitmaps take the
        // width branch.
        val scale =
            if (max(bitmap.width, bitmap.height) == bitmap.width) {
                videoSize.width * MAX_SIDE_RATIO / bitmap.width
            } else {
                videoSize.height * MAX_SIDE_RATIO / bitmap.height
            }
        val resultBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).roundToInt(),
            (bitmap.height * scale).roundToInt(),
            true
        )

        return Pair(
            resultBitmap,
            watermarkAlignment.rectParams(
                videoSize,
                Size(resultBitmap.width, resultBitmap.height)
            )
        )
    }

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        // Later calls with a different drawSize keep the first size and placement.
        if (!this::drawBitmap.isInitialized) {
            val drawData = createWatermark(initialBitmap, alignment, drawSize)
            drawBitmap = drawData.first
            params = drawData.second
            // After a scaled copy exists, the source bitmap is recycled and must not be used
            // again. createScaledBitmap can return the same instance when the size does not
            // change, and this check keeps that instance alive.
            if (drawBitmap != initialBitmap) initialBitmap.recycle()
        }
        return BitmapRenderer(drawBitmap, drawSize)
    }

    override fun getCacheKey(): String =
        initialBitmap.toString()

    override fun getRenderParamsProvider(): RenderParamsProvider =
        params

    companion object {
        private const val MAX_SIDE_RATIO = 0.25f
    }

}

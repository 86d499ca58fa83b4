/*
 * Wraps a LUT bitmap as a VisualEffectDrawable, packing it once into a three-channel buffer at
 * construction. Each createEffectRenderer call builds a LUTRenderer from that buffer, the bitmap's
 * dimensions and the video size, and the path key serves as the cache key.
 */
package com.fenriro.sdk.effects.ve.lut

import android.graphics.Bitmap
import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.effects.RenderParamsProvider
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import com.fenriro.sdk.core.lut.LutUtils
import java.nio.ByteBuffer
import java.util.UUID

internal class LUTDrawable(
    private val pathKey: String,
    private val videoSize: Size,
    bitmap: Bitmap
) : VisualEffectDrawable {

    private val buffer: ByteBuffer = LutUtils.packBitmapTo3ChBuffer(bitmap)
    private val lutImageWidth: Int = bitmap.width
    private val lutImageHeight: Int = bitmap.height
    private val lutSide = LutUtils.getLutSide(lutImageWidth, lutImageHeight)
    private val uuid = UUID.randomUUID()

    init {
        // Rejects bitmaps whose dimensions give a LUT side of zero, since LUTRenderer divides by
        // lutSide.
        if (lutSide == 0) {
            throw RuntimeException(" Wrong LUT Side ")
        }
    }

    override fun getUuid(): UUID = uuid

    override fun getCacheKey(): String = pathKey

    override fun getType(): Int = 0

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return LUTRenderer(buffer, lutImageWidth, lutImageHeight, lutSide, videoSize)
    }

    override fun getRenderParamsProvider(): RenderParamsProvider {
        return RenderParamsProvider { null }
    }
}

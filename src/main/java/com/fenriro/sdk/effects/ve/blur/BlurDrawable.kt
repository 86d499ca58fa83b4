/*
 * Describes a masked pixelating effect over a bitmap mask and builds the renderer that draws it.
 * createEffectRenderer fits the square size to the draw size and keeps the last renderer, so
 * requestMaskReload reaches it. Before any renderer exists, a reload request does nothing.
 * createCopy keeps the UUID, bitmap and square size, and copies params only when they are
 * RectParams.
 */
package com.fenriro.sdk.effects.ve.blur

import android.graphics.Bitmap
import android.util.Size
import com.fenriro.sdk.core.Copyable
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.effects.RectParams
import com.fenriro.sdk.core.effects.RenderParamsProvider
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import java.util.UUID

class BlurDrawable(
    private val customUuid: UUID,
    private val bitmap: Bitmap,
    private val params: RenderParamsProvider,
    private val squareSize: Int
) : VisualEffectDrawable, Copyable<BlurDrawable>, MaskReloader {

    private var renderer: BlurRenderer? = null

    /**
     * Shrinks the square so at least MIN_SQUARES_ON_SCREEN squares fit along the shorter side,
     * using integer division. For example, with 1080x1920 and 64, 1080/64 = 16 < 25, so the result
     * is 1080/25 = 43.
     */
    private fun getNormalizedSquareSize(drawSize: Size, squareSize: Int): Int {
        val minSize = if (drawSize.width > drawSize.height) drawSize.height else drawSize.width

        return if (minSize / squareSize >= MIN_SQUARES_ON_SCREEN) {
            squareSize
        } else {
            minSize / MIN_SQUARES_ON_SCREEN
        }
    }

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return BlurRenderer(bitmap, drawSize, getNormalizedSquareSize(drawSize, squareSize)
        ).also { renderer = it }
    }

    /**
     * Copies share the bitmap, so they share this key.
     */
    override fun getCacheKey(): String {
        return bitmap.toString()
    }

    override fun requestMaskReload() {
        renderer?.requestMaskReload()
    }

    override fun createCopy(): BlurDrawable {
        val params: RenderParamsProvider = if (params is RectParams) {
            params.createCopy()
        } else {
            params

        }
        return BlurDrawable(
            customUuid,
            bitmap,
            params,
            squareSize
        )
    }

    override fun getRenderParamsProvider(): RenderParamsProvider {
        return params
    }

    override fun getType(): Int {
        return 6
    }

    override fun getUuid(): UUID {
        return customUuid
    }

}

private const val MIN_SQUARES_ON_SCREEN = 25

/*
 * Describes a zoom-in or zoom-out slide transition and builds its renderer for a given preview
 * size.
 */
package com.fenriro.sdk.effects.ve.slideshow.zoom

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.effects.RenderParamsProvider
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import java.util.UUID

/**
 * Slideshow effect that zooms the slide in or out over [durationSec].
 */
class ZoomInOutDrawable(private val zoomIn: Boolean, private val durationSec: Int) : VisualEffectDrawable {
    private val uuid = UUID.randomUUID()

    override fun getUuid(): UUID = uuid

    override fun getType(): Int = 1

    /**
     * Drawables with the same zoom direction and duration share a cache key, for example the class
     * name followed by "_false_5", even though each has its own uuid.
     */
    override fun getCacheKey(): String = "${javaClass.name}_${zoomIn}_$durationSec"

    override fun getRenderParamsProvider(): RenderParamsProvider = RenderParamsProvider { null }

    /**
     * Each call makes a new ZoomInOutRenderer, and the drawable keeps no reference to it.
     */
    override fun createEffectRenderer(previewSize: Size): EffectRenderer = ZoomInOutRenderer(zoomIn, durationSec, previewSize)
}

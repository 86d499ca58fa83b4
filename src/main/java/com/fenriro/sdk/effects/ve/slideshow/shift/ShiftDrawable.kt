/*
 * Describes a sideways slide transition and builds its renderer for a given preview size.
 */
package com.fenriro.sdk.effects.ve.slideshow.shift

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.effects.RenderParamsProvider
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import java.util.UUID

/**
 * Slideshow effect that moves the slide sideways over [durationSec].
 */
class ShiftDrawable(private val toLeft: Boolean, private val durationSec: Int) : VisualEffectDrawable {
    private val uuid = UUID.randomUUID()

    override fun getUuid(): UUID = uuid

    override fun getType(): Int = 1

    /**
     * Drawables with the same direction and duration share a cache key, for example the class name
     * followed by "_true_3", even though each has its own uuid.
     */
    override fun getCacheKey(): String = "${javaClass.name}_${toLeft}_$durationSec"

    override fun getRenderParamsProvider(): RenderParamsProvider = RenderParamsProvider { null }

    /**
     * Each call makes a new ShiftRenderer, and the drawable keeps no reference to it.
     */
    override fun createEffectRenderer(previewSize: Size): EffectRenderer = ShiftRenderer(toLeft, durationSec, previewSize)
}

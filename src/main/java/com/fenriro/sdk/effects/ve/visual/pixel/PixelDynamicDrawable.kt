package com.fenriro.sdk.effects.ve.visual.pixel

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

/**
 * Effect that pixelates the frame with a pixel size that grows and shrinks over time
 */
internal class PixelDynamicDrawable : BaseVisualEffectDrawable() {
    /**
     * Called with the target draw size; each call builds a new renderer with the dynamic
     * pixelation shaders bound to that size.
     */
    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return PixelDynamicRenderer(drawSize)
    }
}

/*
 * Supplies fixed-cell pixelation by building a PixelStaticRenderer for each draw size the base
 * drawable requests.
 */
package com.fenriro.sdk.effects.ve.visual.pixel

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

/**
 * Effect representing pixel cells with fixed size
 */
internal class PixelStaticDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return PixelStaticRenderer(drawSize)
    }
}

/*
 * Supplies the developing-photo effect by building a PolaroidRenderer for each draw size the base
 * drawable requests.
 */
package com.fenriro.sdk.effects.ve.visual.polaroid

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

/**
 * Effect that applies Polaroid-like transformation (developing photo).
 */
internal class PolaroidDrawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return PolaroidRenderer(drawSize)
    }
}

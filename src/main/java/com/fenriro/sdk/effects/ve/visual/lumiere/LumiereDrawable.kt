package com.fenriro.sdk.effects.ve.visual.lumiere

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

/**
 * Visual effect drawable that renders the Lumiere effect.
 */
class LumiereDrawable : BaseVisualEffectDrawable() {

    /**
     * Each call builds a new LumiereRenderer sized to drawSize, with the shaders in Lumiere.kt.
     */
    override fun createEffectRenderer(drawSize: Size): EffectRenderer =
        LumiereRenderer(drawSize)
}

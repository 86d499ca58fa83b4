package com.fenriro.sdk.effects.ve.visual.acid

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

/**
 * Effect drawable that renders the acid wave and color shift effect.
 */
class AcidDrawable : BaseVisualEffectDrawable() {

    /**
     * Builds a new AcidRenderer sized to the given draw size each time the base drawable asks for
     * a renderer.
     */
    override fun createEffectRenderer(drawSize: Size): EffectRenderer =
        AcidRenderer(drawSize)
}

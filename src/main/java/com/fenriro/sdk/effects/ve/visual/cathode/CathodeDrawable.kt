/*
 * Plugs CathodeRenderer, built for the given draw size, into the drawable.
 */
package com.fenriro.sdk.effects.ve.visual.cathode

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

class CathodeDrawable : BaseVisualEffectDrawable() {

    /**
     * Each call builds a new renderer.
     */
    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return CathodeRenderer(drawSize)
    }
}

/*
 * Supplies a glitch visual effect whose renderer is sized to the draw surface, using the width and
 * height of drawSize.
 */
package com.fenriro.sdk.effects.ve.visual.glitch

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

class Glitch3Drawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return Glitch3Renderer(drawSize.width, drawSize.height)
    }
}

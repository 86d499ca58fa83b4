// Stand-in for the second zoom effect, whose renderer the tree does not hold: a licensed visual
// effect that draws the frame unchanged.
package com.fenriro.sdk.effects.ve.visual.zoom

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import com.fenriro.sdk.effects.ve.visual.PassThroughRenderer

class Zoom2Drawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): EffectRenderer = PassThroughRenderer(drawSize)
}

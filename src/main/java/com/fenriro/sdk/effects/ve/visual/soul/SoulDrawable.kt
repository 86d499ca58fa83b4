/*
 * Supplies a SoulRenderer sized to the draw area as the renderer for this internal visual-effect
 * drawable.
 */
package com.fenriro.sdk.effects.ve.visual.soul

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

internal class SoulDrawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer = SoulRenderer(drawSize)
}

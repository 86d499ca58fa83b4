/*
 * Plugs the tiled, circle-masked kaleidoscope into the shared visual-effect drawable, creating a
 * new DSLRKaleidoscopeRenderer for each draw size.
 */
package com.fenriro.sdk.effects.ve.visual.kaleidoscope

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

class DSLRKaleidoscopeDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return DSLRKaleidoscopeRenderer(drawSize)
    }
}

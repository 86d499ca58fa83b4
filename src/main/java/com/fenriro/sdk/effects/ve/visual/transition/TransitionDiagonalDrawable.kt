/*
 * Supplies the diagonal transition to BaseVisualEffectDrawable by creating a
 * TransitionDiagonalRenderer sized to the drawSize it receives.
 */
package com.fenriro.sdk.effects.ve.visual.transition

import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

class TransitionDiagonalDrawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size) : EffectRenderer {
        return TransitionDiagonalRenderer(drawSize)
    }
}

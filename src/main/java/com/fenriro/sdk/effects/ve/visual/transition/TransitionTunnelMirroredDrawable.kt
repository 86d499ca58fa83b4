/*
 * Supplies the mirrored tunnel transition to BaseVisualEffectDrawable by creating a
 * TransitionTunnelMirroredRenderer sized to the drawSize it receives.
 */
package com.fenriro.sdk.effects.ve.visual.transition

import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

class TransitionTunnelMirroredDrawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size) : EffectRenderer {
        return TransitionTunnelMirroredRenderer(drawSize)
    }
}

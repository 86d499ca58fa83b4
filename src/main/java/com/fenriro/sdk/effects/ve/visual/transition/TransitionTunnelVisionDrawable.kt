/*
 * Creates a TransitionTunnelVisionRenderer for the drawSize passed in, giving
 * BaseVisualEffectDrawable the renderer it draws with.
 */
package com.fenriro.sdk.effects.ve.visual.transition

import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

class TransitionTunnelVisionDrawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size) : EffectRenderer {
        return TransitionTunnelVisionRenderer(drawSize)
    }

}

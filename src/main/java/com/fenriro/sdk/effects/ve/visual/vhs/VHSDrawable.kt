/*
 * Supplies the VHS look to the shared visual-effect drawable by building a fresh VHSRenderer sized
 * to the requested draw area.
 */
package com.fenriro.sdk.effects.ve.visual.vhs

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

/**
 * Represents VHS effect
 */
internal class VHSDrawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return VHSRenderer(drawSize)
    }
}

/*
 * Supplies a SpinRenderer sized to the draw surface and driven by this drawable's durationSec.
 */
package com.fenriro.sdk.effects.ve.transitions.spinright

import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

internal class SpinTransitionDrawable(duration: Float) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer =
        SpinRenderer(drawSize, durationSec)
}

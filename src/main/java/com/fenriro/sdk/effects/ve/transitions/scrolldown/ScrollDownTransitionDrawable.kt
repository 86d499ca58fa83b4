/*
 * Supplies a transition drawable whose renderer is a ScrollDownTransitionRenderer, built for the
 * given draw size and the base class's durationSec.
 */
package com.fenriro.sdk.effects.ve.transitions.scrolldown

import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

class ScrollDownTransitionDrawable(
        duration: Float
) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return ScrollDownTransitionRenderer(drawSize, durationSec)
    }
}

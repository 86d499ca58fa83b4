/*
 * Supplies a transition drawable whose renderer is a ScrollLeftTransitionRenderer, built for the
 * given draw size and the base class's durationSec.
 */
package com.fenriro.sdk.effects.ve.transitions.scrollleft

import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

class ScrollLeftTransitionDrawable(
        duration: Float
) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return ScrollLeftTransitionRenderer(drawSize, durationSec)
    }
}

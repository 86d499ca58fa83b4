/*
 * Builds the whip-up transition's renderer for a given draw size, passing on the duration in
 * seconds that the base class keeps.
 */
package com.fenriro.sdk.effects.ve.transitions.whipup

import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

class WhipUpTransitionDrawable(duration: Float) : BaseTransitionEffectDrawable(duration) {
    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return WhipUpTransitionRenderer(drawSize, durationSec)
    }
}

/*
 * Builds the whip-right transition's renderer for a given draw size, passing on the duration in
 * seconds that the base class keeps.
 */
package com.fenriro.sdk.effects.ve.transitions.whipright

import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

class WhipRightTransitionDrawable(duration: Float) : BaseTransitionEffectDrawable(duration) {
    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return WhipRightTransitionRenderer(drawSize, durationSec)
    }
}

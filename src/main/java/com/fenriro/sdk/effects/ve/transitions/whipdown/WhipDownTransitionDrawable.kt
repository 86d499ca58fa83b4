/*
 * Builds the whip-down effect by handing the draw size and durationSec to a
 * WhipDownTransitionRenderer.
 */
package com.fenriro.sdk.effects.ve.transitions.whipdown

import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

internal class WhipDownTransitionDrawable(duration: Float) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer =
        WhipDownTransitionRenderer(drawSize, durationSec)
}

/*
 * Builds the whip-left effect by handing the draw size and durationSec to a
 * WhipLeftTransitionRenderer.
 */
package com.fenriro.sdk.effects.ve.transitions.whipleft

import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

internal class WhipLeftTransitionDrawable(duration: Float) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer =
        WhipLeftTransitionRenderer(drawSize, durationSec)
}

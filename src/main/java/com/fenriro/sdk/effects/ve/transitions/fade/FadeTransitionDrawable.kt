/*
 * Fade transition drawable: for each draw size it creates a FadeTransitionRenderer carrying the
 * duration in seconds, which the shader uses to time the fade.
 */
package com.fenriro.sdk.effects.ve.transitions.fade

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

/**
 * duration of effect in sec
 */
class FadeTransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return FadeTransitionRenderer(drawSize, durationSec)
    }
}

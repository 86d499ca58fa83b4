/*
 * Hands the rave vertex and fragment sources to the adaptive renderer base, adding no per-frame
 * uniforms of its own.
 */
package com.fenriro.sdk.effects.ve.visual.rave

import android.util.Size
import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

internal class RaveRenderer(drawSize: Size) : AdaptiveVisualEffectRenderer(
    vertexShader = RaveVertex,
    fragmentShader = RaveFragment,
    drawSize = drawSize
)

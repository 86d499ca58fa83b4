package com.fenriro.sdk.effects.ve.visual.lumiere

import android.util.Size
import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

/**
 * Renderer for the Lumiere sepia film effect.
 */
class LumiereRenderer(drawSize: Size) : AdaptiveVisualEffectRenderer(
    vertexShader = LumiereVertex,
    fragmentShader = LumiereFragment,
    drawSize = drawSize
)

package com.fenriro.sdk.effects.ve.visual.pixel

import android.util.Size
import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

/**
 * Effect that pixelates the frame with a pixel size that grows and shrinks over time
 */
internal class PixelDynamicRenderer(drawSize: Size) :
    AdaptiveVisualEffectRenderer(
        PixelDynamicVertex,
        PixelDynamicFragment,
        drawSize
    )

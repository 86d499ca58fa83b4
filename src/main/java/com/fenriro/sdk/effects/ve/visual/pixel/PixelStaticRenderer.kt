package com.fenriro.sdk.effects.ve.visual.pixel

import android.util.Size
import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

/**
 * Effect representing pixel cells with fixed size
 */
internal class PixelStaticRenderer(drawSize: Size) :
    AdaptiveVisualEffectRenderer(
        PixelStaticVertex,
        PixelStaticFragment,
        drawSize
    )

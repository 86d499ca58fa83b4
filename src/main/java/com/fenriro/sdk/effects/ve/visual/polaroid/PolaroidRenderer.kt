/*
 * Pairs the polaroid vertex and fragment sources with the draw size.
 */
package com.fenriro.sdk.effects.ve.visual.polaroid

import android.util.Size
import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

internal class PolaroidRenderer(drawSize: Size) : AdaptiveVisualEffectRenderer(
    PolaroidVertex,
    PolaroidFragment,
    drawSize
)

/*
 * Zoom renderer: zoomIn selects direction 1 (a growing scale), otherwise -1, using the default 10
 * percent zoom.
 */
package com.fenriro.sdk.effects.ve.slideshow.zoom

import android.util.Size
import com.fenriro.sdk.core.effects.BaseRenderer

internal class ZoomInOutRenderer(zoomIn: Boolean, durationSec: Int, preferredSize: Size) :
    BaseRenderer(
        ZoomVertex,
        getFragmentShader(if (zoomIn) 1 else -1, durationSec),
        preferredSize
    )

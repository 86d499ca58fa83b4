package com.fenriro.sdk.core.pip.params

import android.graphics.Rect
import android.graphics.drawable.shapes.Shape

/**
 * The actual drawing data based on output frame size:
 * - For draw frame on GL surfaces
 */
data class PiPParamsSourceDrawData(
    val rect: Rect,
    val shape: Shape?
)

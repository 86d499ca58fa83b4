package com.fenriro.sdk.core.pip.params

import android.util.Size

/**
 * PiP frame draw parameters:
 * - PiP source type
 * - [drawData] callback to resolve the drawing rect on canvas and shape to draw by Canvas
 * according to ratio change, gravity change or output frame resize
 */
class PiPParamsSource(
    val type: PiPParamsSourceType,
    val drawData: (outputSize: Size, sourceFrameSize: Size) -> PiPParamsSourceDrawData
)

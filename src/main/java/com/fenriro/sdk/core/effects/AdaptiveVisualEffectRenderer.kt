/*
 * Abstract renderer base that passes both shaders and the draw size to BaseRenderer, defaulting to
 * 720x1280.
 */
package com.fenriro.sdk.core.effects

import android.util.Size

abstract class AdaptiveVisualEffectRenderer(
    vertexShader: String,
    fragmentShader: String,
    drawSize: Size = Size(
        720,
        1280
    )
) : BaseRenderer(vertexShader, fragmentShader, drawSize)

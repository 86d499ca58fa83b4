/*
 * Builds the four-way mirror effect from inline GLSL ES 3.00 sources and the draw size, with no
 * members of its own.
 */
package com.fenriro.sdk.effects.ve.visual.kaleidoscope

import android.util.Size
import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

/**
 * For example, st (0.6, 0.1) gives fract (0.2, 0.2), and then both x and y flip to 0.8. At st.x
 * exactly 0.5, uv.x is 0 because fract gives 0 and no flip applies.
 */
class KaleidoscopeRenderer(
    drawSize: Size
): AdaptiveVisualEffectRenderer(
        vertexShader = "#version 300 es\n    in vec4 position;\n    in vec2 texCoord;\n    out vec2 texCoordVarying;\n\n    void main()\n    {\n        gl_Position = position;\n        texCoordVarying = texCoord;\n    }\n",
        fragmentShader = "#version 300 es\n    precision highp float;\n    in vec2 texCoordVarying;\n    uniform sampler2D iChannel0;\n\n    out vec4 frag_color;\n\n    void main()\n    {\n        vec2 st = texCoordVarying;\n        vec2 uv = fract(st * 2.0);\n        \n        uv.x = st.x > 0.5 ? 1.0 - uv.x : uv.x;\n        uv.y = st.y < 0.5 ? 1.0 - uv.y : uv.y;\n\n        frag_color = texture(iChannel0, uv);\n    }\n",
        drawSize = drawSize) {
}

/*
 * GLSL ES 3.00 sources for the time-varying pixelation that PixelDynamicRenderer hands to its base
 * renderer. The vertex stage passes position and texture coordinate through unchanged. The
 * fragment stage snaps each coordinate to a grid whose cell size follows a triangle wave over
 * time.
 */
@file:JvmName("PixelDynamicRendererKt")

package com.fenriro.sdk.effects.ve.visual.pixel

internal const val PixelDynamicVertex =
    "#version 300 es\n" +
            "   in vec4 position;\n" +
            "   in vec2 texCoord;\n" +
            "   out vec2 texCoordVarying;\n" +
            "   void main()\n" +
            "   {\n" +
            "      gl_Position = position;\n" +
            "      texCoordVarying = texCoord;\n" +
            "   }\n"

/**
 * The cell size follows a triangle wave with a period of 3 seconds: it rises from 1 to 100 units
 * of iResolution over 1.5 s, then falls back. For example, iTime 0.75 gives t 0.5 and a cell size
 * of 50. The clamp to 1 keeps dxdy from reaching zero.
 */
internal const val PixelDynamicFragment =
    "#version 300 es\n" +
            "    precision highp float;\n\n" +

            "    in vec2 texCoordVarying;\n" +
            "    uniform sampler2D iChannel0;\n" +
            "    uniform vec2 iResolution;\n" +
            "    uniform float iTime;\n\n" +

            "    out vec4 frag_color;\n\n" +

            "    void main()\n" +
            "    {\n" +
            "        const float max_pixel_size = 100.0;\n" +
            "        float t = mod(iTime, 3.0);\n" +
            "        t = mix(t / 1.5, 1.0 - (t - 1.5) / 1.5, step(1.5, t));\n" +
            "        \n" +
            "        vec2 pixel_size = clamp(vec2(max_pixel_size) * t, 1.0, max_pixel_size);\n\n" +

            "        vec2 dxdy = pixel_size / iResolution;\n" +
            "        vec2 uv = dxdy * floor(texCoordVarying / dxdy);\n\n" +

            "        frag_color = texture(iChannel0, uv);\n" +
            "    }\n\n"

/*
 * GLSL ES 3.00 sources for fixed-size pixelation, used by PixelStaticRenderer. The fragment stage
 * needs no iTime uniform.
 */
@file:JvmName("PixelStaticRendererKt")

package com.fenriro.sdk.effects.ve.visual.pixel

internal const val PixelStaticVertex =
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
 * Cells are 15 units of iResolution wide, and each fragment samples its cell's lower corner. With
 * a width of 1080, dxdy.x is about 0.0139. A coordinate of 0.1 gives floor(7.2) = 7, so it samples
 * at about 0.0972.
 */
internal const val PixelStaticFragment =
    "#version 300 es\n" +
            "    precision highp float;\n\n" +

            "    in vec2 texCoordVarying;\n" +
            "    uniform sampler2D iChannel0;\n" +
            "    uniform vec2 iResolution;\n\n" +

            "    out vec4 frag_color;\n\n" +

            "    void main()\n" +
            "    {\n" +
            "        vec2 pixel_size = vec2(15.0);\n" +
            "        vec2 dxdy = pixel_size / iResolution;\n" +
            "        vec2 uv = dxdy * floor(texCoordVarying / dxdy);\n\n" +

            "        frag_color = texture(iChannel0, uv);\n" +
            "    }\n\n"

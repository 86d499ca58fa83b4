/*
 * Shaders for a horizontal slideshow pan. The vertex stage passes coordinates through, and the
 * fragment stage slides a slightly enlarged image over time.
 */
package com.fenriro.sdk.effects.ve.slideshow.shift

internal const val ShiftVertex = """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    out vec2 texCoordVarying;

    void main()
    {
        gl_Position = position;
        texCoordVarying = texCoord;
    }
"""

/**
 * The image is enlarged by 1 + shiftPercent/100. With 5 and direction 1, x runs from -0.05 at
 * iTime 0 to 0 at durationSec, and half of x offsets uv.
 */
internal fun getShiftFragment(direction: Int, durationSec: Int, shiftPercent: Int = 5) = """#version 300 es
    precision highp float;

    uniform float iTime;
    uniform sampler2D iChannel0;

    in vec2 texCoordVarying;
    out vec4 frag_color;

    void main()
    {
    
        float timeShift = ${durationSec}.0;
        float directionMove = ${direction}.0;
        float shiftMax = ${shiftPercent}.0 / 100.0;
        float pos = iTime / timeShift * shiftMax;
        float x = directionMove > 0.0 ? pos - shiftMax : shiftMax - pos;
        vec2 shift = vec2(x / 2.0, 0.0);
        vec2 uv = (texCoordVarying - 0.5) / (1.0 + shiftMax) + 0.5;
        frag_color = texture(iChannel0, uv + shift);
    }
"""

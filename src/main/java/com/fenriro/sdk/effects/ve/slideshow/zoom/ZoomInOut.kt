/*
 * Shaders for a slow zoom, in which the fragment stage rescales texture coordinates around the
 * centre as iTime advances.
 */
package com.fenriro.sdk.effects.ve.slideshow.zoom

internal const val ZoomVertex = """#version 300 es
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
 * With the default 10, direction 1 grows the scale divisor from 1.0 to 1.1 over durationSec.
 * Direction -1 starts at 1.1 and falls back to 1.0.
 */
internal fun getFragmentShader(direction: Int, durationSec: Int, zoomPercent: Int = 10) = """#version 300 es
    precision highp float;

    uniform float iTime;
    uniform sampler2D iChannel0;

    in vec2 texCoordVarying;
    out vec4 frag_color;

    void main()
    {
    
        float timeMove = ${durationSec}.0;
        float directionMove = ${direction}.0;
        float zoomMax = ${zoomPercent}.0 / 100.0;
        float zoomStart = directionMove > 0.0 ? 1.0 : 1.0 + zoomMax;   
        float zoom = iTime / timeMove * zoomMax;
        vec2 uv = (texCoordVarying - 0.5) / (zoomStart + directionMove * zoom) + 0.5;
        frag_color = texture(iChannel0, uv);
    }
"""

/*
 * GLSL ES 3.0 shaders for the fade: positions and texture coordinates pass straight through, and
 * the fragment shader scales color over time.
 */
@file:JvmName("FadeTransitionRendererKt")

package com.fenriro.sdk.effects.ve.transitions.fade

internal const val VERTEX_SHADER = """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    out vec2 v_texCoord;

    void main()
    {
        gl_Position = position;
        v_texCoord = texCoord;
    }
"""

/**
 * With effectDuration 2, halfDuration is 1. At iTime 0.5 color is scaled by 0.5, at 1 it is black,
 * and at 1.5 it is back to half. Outside 0..2 it is unchanged, and alpha is always 1.
 */
internal const val FRAGMENT_SHADER = """#version 300 es
    precision highp float;
    
    uniform float iTime;
    uniform sampler2D iChannel0;
    uniform float effectDuration; //sec
    
    in vec2 v_texCoord;
    out vec4 fragColor;
    
    void main()
    {
        vec4 color = texture(iChannel0, v_texCoord);
        vec3 adjColor = vec3(color.rgb);
        float halfDuration = effectDuration / 2.;
        float fadingProgress = iTime / halfDuration; 
    
        if (fadingProgress >= 0.0 && fadingProgress <= 1.0) {
            adjColor = color.rgb * (1.0 - fadingProgress);
        } else if (fadingProgress > 1.0 && fadingProgress <= 2.0) {
            adjColor = color.rgb * (fadingProgress - 1.0);
        }
    
        fragColor = vec4(adjColor, 1.0);
    }
    """

/*
 * Defines a blur-to-sharp transition: TransitionDefocusRenderer hands a pass-through vertex shader
 * and a blurring fragment shader to AdaptiveVisualEffectRenderer along with drawSize. The blur
 * radius shrinks from 0.01 of texture space to zero, following the square root of elapsed time,
 * over each 2-second cycle, then jumps back to full blur.
 */
package com.fenriro.sdk.effects.ve.visual.transition

import android.util.Size

import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

private const val TransitionDefocusVertex = """#version 300 es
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
 * The blur averages a 7×7 grid of taps (res 3, 49 samples) laid along two aspect-corrected
 * diagonals. Colors are raised to the 10.2 power before averaging and taken back afterwards, which
 * favors bright pixels. At t = 0.5 s, sqrt(0.25) = 0.5 gives a size of 0.005.
 */
private const val TransitionDefocusFragment = """#version 300 es
    precision highp float;

    in vec2 texCoordVarying;
    uniform float iTime;
    uniform sampler2D iChannel0;

    out vec4 frag_color;

    vec3 blur(sampler2D tex, float size, int res, vec2 uv, float ratio)
    {
        const float gamma = 10.2;
        float div = float((res*2+1)*(res*2+1));
        vec3 sum = vec3(0.);
    
        vec2 dy = vec2(-1./float(res),ratio/float(res));
        vec2 dx = vec2(1./float(res),ratio/float(res));
    
        for(int iy = -res; iy <= res; iy++)
        {
            vec2 y = float(iy)*dy;
            for(int ix = -res; ix <= res; ix++)
            {
                vec2 x = float(ix)*dx;
                sum += pow(textureLod(tex, uv+(x+y)*size, 0.).xyz, vec3(gamma));
            }
        }
    
        return pow(sum/div, vec3(1.0 / gamma));
    }
    
    vec4 transition_defocus(vec2 uv, vec2 texCoordVarying, float iTime, sampler2D textureRGBA)
    {
        vec2 sz = vec2(textureSize(textureRGBA,0));
        float aspect = sz.x/sz.y;
    
        const float duration = 2.;
        float t = mod(iTime, duration);
    
        float defocus_size = mix( 0.01, 0., sqrt(t/duration) );
        return vec4(blur(textureRGBA, defocus_size, 3, uv, aspect), 1.);
    
        return vec4(textureLod(textureRGBA, uv, 0.).xyz, 1.);
    }
    
    void main()
    {
        vec2 uv = texCoordVarying;
    
        frag_color = transition_defocus(uv, uv, iTime, iChannel0);
    }
"""

class TransitionDefocusRenderer(drawSize: Size) : AdaptiveVisualEffectRenderer(TransitionDefocusVertex, TransitionDefocusFragment, drawSize)

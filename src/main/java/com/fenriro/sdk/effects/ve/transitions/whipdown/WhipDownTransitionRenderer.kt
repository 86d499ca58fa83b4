/*
 * Renders the whip-down transition: the base renderer takes the shader pair below, this class
 * uploads the duration, and the fragment shader scrolls the texture vertically with accelerating
 * speed and a random offset per 2-pixel column.
 */
package com.fenriro.sdk.effects.ve.transitions.whipdown

import android.opengl.GLES20
import android.util.Size

import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

internal class WhipDownTransitionRenderer(drawSize: Size, private val effectDuration: Float) :
    AdaptiveVisualEffectRenderer(VERTEX_SHADER, FRAGMENT_SHADER, drawSize) {

    /**
     * Queried once at construction, so it depends on the program being linked before this
     * initializer runs.
     */
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(progress: Float) {
        // Set effect duration for shader
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}

private const val VERTEX_SHADER =
    """#version 300 es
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
 * slide is 2p² plus up to 0.15 per column; for uv.y 0.3 at p 0.5 with jitter 0.1, 0.3 minus 0.6 is
 * -0.3, which wraps to 0.7, while at p 1 the slide of at least 2 pushes uv.y to -1 or below and
 * the original coordinate is sampled.
 */
private const val FRAGMENT_SHADER =
    """#version 300 es
    precision highp float;
    
    uniform float iTime;
    uniform sampler2D iChannel0;
    uniform float effectDuration; //sec
    
    in vec2 v_texCoord;
    out vec4 fragColor;
    
    float hash1(float p)
    {
        p = fract(p * .1031);
        p *= p + 33.33;
        p *= p + p;
        return fract(p);
    }

    void main()
    {
        float fxProgress = min(iTime / effectDuration,  1.);
        float slide = fxProgress * fxProgress * 2.;
        vec2 uv = v_texCoord;

        float whip_lines = float(textureSize(iChannel0, 0).x) * 0.5; // 2px wide lines
        const float max_whip = 0.15;
        slide += hash1(floor(uv.x * whip_lines)) * max_whip;

        uv.y = uv.y - slide;
        uv.y = uv.y > -1. ? fract(uv.y) : v_texCoord.y;

        vec4 color = texture(iChannel0, uv);
        fragColor = color;
    }
    """

/*
 * Renders the spin transition: the AdaptiveVisualEffectRenderer base takes the shader pair below,
 * and SpinRenderer uploads the duration each frame so the fragment shader can rotate the source
 * texture by one full turn with per-ring angular jitter.
 */
package com.fenriro.sdk.effects.ve.transitions.spinright

import android.opengl.GLES20
import android.util.Size

import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

internal class SpinRenderer(drawSize: Size, private val effectDuration: Float) :
    AdaptiveVisualEffectRenderer(VERTEX_SHADER, FRAGMENT_SHADER, drawSize) {

    /**
     * Resolved once at construction, so mProgramHandle must already hold the linked program when
     * this initializer runs.
     */
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    /**
     * Only the duration is uploaded; progress is unused because the shader derives it as iTime
     * over effectDuration, clamped to 1.
     */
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
 * At fxProgress 0.5 the angle gains pi and the 4p(1-p) bump is 1, so each ring gets up to 0.5 rad
 * extra; at 0 and 1 the jitter is 0 and the turn is 0 or 2pi, leaving the image unrotated.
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
        float fxProgress = min(iTime / effectDuration, 1.);

        vec2 tex_sz = vec2(textureSize(iChannel0, 0));
        float aspect = tex_sz.x / tex_sz.y;

        vec2 v = v_texCoord * 2. - 1.;
        v.y /= aspect;

        float r = length(v);
        float a = atan(v.y, v.x);

        a += fxProgress * 6.2831853;

        float twist_rings = float(textureSize(iChannel0, 0).x) * 0.5; // 2px wide rings
        const float max_twist = 0.5; // radians
        float twist_modulate = max(4. * fxProgress * (1. - fxProgress), 0.); // quadratic from 0 at fxProgress=0, through 1 at fxProgress=0.5 and to 0 at fxProgress=1
        a += hash1(floor(r * twist_rings)) * max_twist * twist_modulate;

        vec2 uv = vec2(cos(a), sin(a)) * r;
        uv.y *= aspect;
        uv = uv * 0.5 + 0.5;

        vec4 color = texture(iChannel0, uv);
        fragColor = color;
    }
    """

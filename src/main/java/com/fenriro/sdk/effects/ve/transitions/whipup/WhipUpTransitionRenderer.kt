/*
 * Draws a whip-up transition: setupRender uploads the duration, and the fragment shader shifts
 * each 2-pixel band of columns along y by an accelerating slide plus a per-band random jitter.
 */
package com.fenriro.sdk.effects.ve.transitions.whipup

import android.opengl.GLES20
import android.util.Size

import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

class WhipUpTransitionRenderer(
    drawSize: Size,
    private val effectDuration: Float
) :
    AdaptiveVisualEffectRenderer(VERTEX_SHADER, FRAGMENT_SHADER, drawSize) {

    /**
     * Found once from the program handle; the shader divides iTime by this value to get progress,
     * clamped at 1.
     */
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(time: Float) {
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}

/**
 * Slide is progress squared times 2 plus up to 0.15 of jitter. At progress 0.5, uv.y 0.7 becomes
 * about 1.2 to 1.35, and fract wraps it to 0.2 to 0.35. At progress 1, every shifted y is at least
 * 2, so the original coordinate is sampled.
 */
private const val FRAGMENT_SHADER = """#version 300 es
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

        uv.y = uv.y + slide;
        uv.y = uv.y < 2. ? fract(uv.y) : v_texCoord.y;

        vec4 color = texture(iChannel0, uv);
        fragColor = color;
    }
    """

private const val VERTEX_SHADER = """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    out vec2 v_texCoord;

    void main()
    {
        gl_Position = position;
        v_texCoord = texCoord;
    }
"""

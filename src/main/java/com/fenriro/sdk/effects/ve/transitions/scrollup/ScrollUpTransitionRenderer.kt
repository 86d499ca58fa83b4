/*
 * Draws one texture with its vertical texture coordinate shifted and wrapped by an amount that
 * grows over time. The drawable passes the duration in seconds, and each setupRender call sends it
 * to the shader, which divides iTime by it.
 */
package com.fenriro.sdk.effects.ve.transitions.scrollup

import android.opengl.GLES20
import android.util.Size

import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

class ScrollUpTransitionRenderer(
        drawSize: Size,
        private val effectDuration: Float   //sec
) : AdaptiveVisualEffectRenderer(VERTEX_SHADER, FRAGMENT_SHADER, drawSize) {

    /**
     * Looked up once at construction from mProgramHandle; if the shader has no such uniform this
     * is -1 and GL ignores the upload.
     */
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(time: Float) {
        // This takes effect only while mProgramHandle is the current GL program.
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}

/**
 * Passes position and texture coordinate through unchanged, so all motion comes from the fragment
 * shader.
 */
private const val VERTEX_SHADER = "#version 300 es\n" +
        "    in vec4 position;\n" +
        "    in vec2 texCoord;\n" +
        "    out vec2 v_texCoord;\n" +
        "\n" +
        "    void main()\n" +
        "    {\n" +
        "        gl_Position = position;\n" +
        "        v_texCoord = texCoord;\n" +
        "    }\n"

/**
 * Progress is clamped to 1 and squared, so the scroll speeds up; slide ends at 2, a whole number,
 * so the last frame shows the unshifted image. fract keeps v in [0,1). Example: progress 0.5 gives
 * slide 0.5, so v 0.8 samples fract(1.3) = 0.3.
 */
private const val FRAGMENT_SHADER = "#version 300 es\n" +
        "    precision highp float;\n" +
        "    \n" +
        "    uniform float iTime;\n" +
        "    uniform sampler2D iChannel0;\n" +
        "    uniform float effectDuration; //sec\n" +
        "    \n" +
        "    in vec2 v_texCoord;\n" +
        "    out vec4 fragColor;\n" +
        "\n" +
        "    void main()\n" +
        "    {\n" +
        "        float fxProgress = min(iTime / effectDuration, 1.);\n" +
        "        float slide = fxProgress * fxProgress * 2.;\n" +
        "        vec2 uv = v_texCoord;\n" +
        "        uv.y = fract(uv.y + slide);\n" +
        "        vec4 color = texture(iChannel0, uv);    \n" +
        "        fragColor = color;\n" +
        "    }\n" +
        "    "

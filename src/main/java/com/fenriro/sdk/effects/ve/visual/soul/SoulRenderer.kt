/*
 * Drives the soul shaders each frame. setupRender interpolates a scale between 1 and 5 and an
 * alpha between 1 and 0, turns the scale into a centred sub-rectangle and uploads both as
 * uniforms. Uniform locations are looked up once, at construction, from the base class program.
 */
package com.fenriro.sdk.effects.ve.visual.soul

import android.opengl.GLES20
import android.util.Size
import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer
import com.fenriro.sdk.core.effects.BNBValuesAnimatorParameters
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.effects.ve.visual.NativeInterpolator

internal class SoulRenderer(drawSize: Size) : AdaptiveVisualEffectRenderer(
    vertexShader = SoulVertex,
    fragmentShader = SoulFragment,
    drawSize = drawSize
) {

    /**
     * If a name is not an active uniform the location is -1, and GL then ignores the glUniform4f
     * calls for it.
     */
    private val rectUniformLocation = GLES20.glGetUniformLocation(mProgramHandle, "rect")
    private val alphaUniformLocation = GLES20.glGetUniformLocation(mProgramHandle, "alpha")

    init {
        BnBGLUtils.checkGlError(" Load Soul ")
    }

    /**
     * Both interpolations share these parameters and the same time, so scale and alpha change in
     * step.
     */
    private val animatorParams = BNBValuesAnimatorParameters(1200L, 0L, 0L, 0L, 10000, false)

    override fun setupRender(time: Float) {
        val scale = NativeInterpolator.animatedFloatQuadEaseInOut(animatorParams, time, 1f, 5f)
        val alpha = NativeInterpolator.animatedFloatQuadEaseInOut(animatorParams, time, 1f, 0f)
        // Example: scale 2 gives width and height 0.5 and x and y 0.25, a rectangle covering the
        // middle half. A scale below 1 would exceed 1 and is capped.
        var width = 1f / scale
        var height = width

        if (width > 1f)
            width = 1f
        if (height > 1f)
            height = 1f

        var x = 0.5f - width * 0.5f
        var y = 0.5f - height * 0.5f

        if (x < 0.0)
            x = 0.0f
        if (y < 0.0)
            y = 0.0f

        if (x + width > 1f) {
            val delta = x + width - 1f
            x -= delta
        }

        if (y + height > 1f) {
            val delta = y + height - 1f
            y -= delta
        }
        // The fragment shader reads only the x component of alpha, even though all four are set.
        GLES20.glUniform4f(rectUniformLocation, x, y, width, height)
        GLES20.glUniform4f(alphaUniformLocation, alpha, alpha, alpha, alpha)
    }
}

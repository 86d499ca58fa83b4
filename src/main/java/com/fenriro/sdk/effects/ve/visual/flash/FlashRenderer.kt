/*
 * Draws the input texture with an additive light. Each setupRender call uploads an eased
 * brightness and a pseudo-random light point, and the fragment shader adds brightness times a
 * clamped falloff to each pixel. The point is reseeded from progress, so it changes between frames
 * but repeats for equal progress.
 */
package com.fenriro.sdk.effects.ve.visual.flash

import android.opengl.GLES20
import android.util.Size
import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer
import com.fenriro.sdk.core.effects.BNBValuesAnimatorParameters
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.effects.ve.visual.NativeInterpolator
import java.util.Random

private const val FlashVertex = "#version 300 es\n" +
        "   in vec4 position;\n" +
        "   in vec2 texCoord;\n" +
        "   out vec2 texCoordVarying;\n" +
        "   void main()\n" +
        "   {\n" +
        "      gl_Position = position;\n" +
        "      texCoordVarying = texCoord;\n" +
        "   }\n"


/**
 * factor2 is 10·z minus the squared distance to pointOfLight.xy, clamped to [0,1]. With y fixed at
 * 0, x below 2 and texture coordinates within [0,1], that distance never exceeds 5, so any z of
 * 0.6 or more lights every pixel fully.
 */
private const val FlashFragment = "#version 300 es\n" +
        "    precision highp float;\n" +
        "    uniform sampler2D iChannel0;\n" +
        "    uniform highp vec4 color;\n" +
        "    uniform highp vec4 pointOfLight;\n" +
        "    in highp vec2 texCoordVarying;\n" +
        "    out vec4 frag_color;\n\n" +

        "    void main()\n" +
        "    {\n" +
        "        highp vec2 lightDir = pointOfLight.xy - texCoordVarying;\n" +
        "        highp float factor2 = clamp((10.0 * pointOfLight.z - dot(lightDir, lightDir)), 0.0, 1.0);\n" +
        "        frag_color = texture(iChannel0, texCoordVarying) + factor2 * color;\n" +
        "    }\n"

class FlashRenderer(
        drawSize: Size) : AdaptiveVisualEffectRenderer(FlashVertex, FlashFragment, drawSize)
{
    private val rand = Random()
    private val uniformColor: Int = GLES20.glGetUniformLocation(mProgramHandle, "color")
    private val uniformPoint: Int = GLES20.glGetUniformLocation(mProgramHandle, "pointOfLight")

    init {
        BnBGLUtils.checkGlError(" Load Flash ")
    }

    private val animatorParams: BNBValuesAnimatorParameters = BNBValuesAnimatorParameters(150, 0, 0, 500, 10000, false)

    override fun setupRender(timeProgress: Float) {
        val blend = NativeInterpolator.animatedFloatExpoEaseInOut(animatorParams, timeProgress, 0.0f, 0.7f)
        // The seed is progress times a million; for example, 0.25 gives 250000, so equal progress
        // repeats the same x and y.
        rand.setSeed( (1000000 * timeProgress).toLong() )
        val x: Float = rand.nextFloat() * 2f
        val y: Float = rand.nextFloat() * 255

        // Blend fills every channel, alpha included, so output alpha also rises by blend times
        // factor2.
        GLES20.glUniform4f(uniformColor, blend, blend, blend, blend)
        GLES20.glUniform4f(uniformPoint, x, 0f, y, 0f)
    }
}

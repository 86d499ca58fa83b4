/*
 * Applies a vertical pixel-sort glitch to a texture in three GPU passes that share one quad
 * buffer. The first pass writes each input pixel's brightness into a one-channel byte buffer. The
 * second pass reads that buffer and writes, for each pixel, the row it should move to within its
 * vertical run into a one-channel float buffer. The third pass draws into the caller's
 * framebuffer, taking each output pixel's colour from the source pixel whose target row matches
 * it, so the passes must run in this order.
 */
package com.fenriro.sdk.effects.ve.visual.glitch

import android.opengl.GLES20.*
import com.fenriro.sdk.core.effects.BaseRenderer
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.gl.RenderBuffer
import java.nio.FloatBuffer

/**
 * Every default parameter makes GL calls, and Kotlin evaluates them left to right, so construction
 * needs a current GL ES 3 context; error is read last, after all setup calls. The rank buffer is
 * float because values such as 0.2 + 5/rH need more than 8 bits once rH exceeds 256.
 */
class Glitch3Renderer @JvmOverloads constructor(
    private val rW: Int,
    private val rH: Int,
    private val progRank: Int = BnBGLUtils.loadProgram(vertex, FragmentRank),
    private val p0Position: Int = glGetAttribLocation(progRank, "position"),
    private val p0Sampler: Int = glGetUniformLocation(progRank, "source_texture"),
    private val p0Resolution: Int = glGetUniformLocation(progRank, "u_resolution"),

    private val progPixelSort: Int = BnBGLUtils.loadProgram(vertex, fragmentPixelSort),
    private val p1Position: Int = glGetAttribLocation(progPixelSort, "position"),
    private val p1Sampler: Int = glGetUniformLocation(progPixelSort, "source_texture"),
    private val p1SamplerRank: Int = glGetUniformLocation(progPixelSort, "rank_position_sampler"),
    private val p1Resolution: Int = glGetUniformLocation(progPixelSort, "u_resolution"),

    private val progBrightness: Int = BnBGLUtils.loadProgram(vertex, fragmentBrightness),
    private val progBrightnessPosition: Int = glGetAttribLocation(progBrightness, "position"),
    private val progBrightnessSampler: Int = glGetUniformLocation(progBrightness, "source_texture"),

    private val fboRank: RenderBuffer = RenderBuffer.prepareFrameBufferFloatSingleChannel(rW, rH),
    private val fboBrightness: RenderBuffer = RenderBuffer.prepareFrameBufferByteSingleChannel(rW, rH),

    private val vbo: Int = BnBGLUtils.setupFloatBuffer(BaseRenderer.RECTANGLE_VERTEX),
    private val error: Int = BnBGLUtils.getGlError("Glitch3Renderer")
) : EffectRenderer {
    // Frees both offscreen buffers, the quad buffer and all three programs; render must not run
    // afterwards.
    override fun release() {
        fboRank.release()
        fboBrightness.release()

        BnBGLUtils.deleteBuffers(vbo)
        BnBGLUtils.deletePrograms(progRank, progPixelSort, progBrightness)
    }

    override fun render(
        inputTexture: Int,
        outputFrameBuffer: Int,
        buffer: FloatBuffer,
        scaleX: Float,
        scaleY: Float
    ) {


        //brightness
        glBindFramebuffer(GL_FRAMEBUFFER, fboBrightness.frameBufferId)
        // Draws at rW by rH, the size of both offscreen buffers, so each texel gets one fragment.
        glViewport(0, 0, rW, rH)
        glClear(GL_COLOR_BUFFER_BIT)
        glUseProgram(progBrightness)
        BnBGLUtils.setupVertexAttrib(vbo, progBrightnessPosition)
        BnBGLUtils.setupSampler(0, progBrightnessSampler, inputTexture, false)
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)
        // Disabling the attribute stops it from staying enabled for the next program's draw.
        glDisableVertexAttribArray(progBrightnessPosition)

        //rank
        glBindFramebuffer(GL_FRAMEBUFFER, fboRank.frameBufferId)
        glViewport(0, 0, rW, rH)
        glClear(GL_COLOR_BUFFER_BIT)
        glUseProgram(progRank)
        BnBGLUtils.setupVertexAttrib(vbo, p0Position)
        glUniform2f(p0Resolution, rW.toFloat(), rH.toFloat())
        // Reads the brightness texture written by the pass above, so this pass must come after it.
        BnBGLUtils.setupSampler(0, p0Sampler, fboBrightness.textureId, false)
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)
        glDisableVertexAttribArray(p0Position)


        //render with sort
        glBindFramebuffer(GL_FRAMEBUFFER, outputFrameBuffer)
        glViewport(0, 0, rW, rH)
        glClear(GL_COLOR_BUFFER_BIT)
        glUseProgram(progPixelSort)
        BnBGLUtils.setupVertexAttrib(vbo, p1Position)
        glUniform2f(p1Resolution, rW.toFloat(), rH.toFloat())
        BnBGLUtils.setupSampler(0, p1Sampler, inputTexture, false)
        // The source colours and rank positions use different first arguments, 0 and 1, so the
        // shader can read both in one draw.
        BnBGLUtils.setupSampler(1, p1SamplerRank, fboRank.textureId, false)
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)
        glDisableVertexAttribArray(p1Position)

        // Unbinds the array buffer and the program so that later GL code does not draw with this
        // renderer's state.
        glBindBuffer(GL_ARRAY_BUFFER, 0)
        glUseProgram(0)
    }
}

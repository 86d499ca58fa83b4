/*
 * Draws star-like light streaks over a source texture in three GPU stages per frame. A threshold
 * program writes a mask of small bright spots into an offscreen buffer a quarter of the width and
 * height. A filter program then smears that mask in four directions over several passes,
 * ping-ponging between two equally sized buffers. An apply program finally adds the tinted streaks
 * onto the source in the target framebuffer. Every program, the quad buffer and both offscreen
 * buffers are created at construction and freed only by release, which must follow the last
 * render.
 */
package com.fenriro.sdk.effects.ve.visual.stars

import android.opengl.GLES20.*
import android.opengl.GLES30.GL_DRAW_FRAMEBUFFER
import android.util.Size

import com.fenriro.sdk.core.effects.BaseRenderer
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.gl.BnBGLUtils.deleteBuffers
import com.fenriro.sdk.core.gl.BnBGLUtils.deletePrograms
import com.fenriro.sdk.core.gl.BnBGLUtils.disableVertexAttrib
import com.fenriro.sdk.core.gl.BnBGLUtils.frameViewportClear
import com.fenriro.sdk.core.gl.BnBGLUtils.loadProgram
import com.fenriro.sdk.core.gl.BnBGLUtils.setupFloatBuffer
import com.fenriro.sdk.core.gl.BnBGLUtils.setupSampler
import com.fenriro.sdk.core.gl.BnBGLUtils.setupVertexAttrib
import com.fenriro.sdk.core.gl.RenderBuffer

import java.nio.FloatBuffer

/**
 * All GL objects are made in the property initialisers, so constructing this class needs a current
 * OpenGL ES context on the calling thread.
 */
class StarsRenderer(drawSize: Size) : EffectRenderer {

    private val rW = drawSize.width
    private val rH = drawSize.height
    /**
     * Integer divisor for the offscreen size: a 1280x720 draw size gives 320x180 buffers, and
     * remainders are dropped.
     */
    private val downscale = 4
    /**
     * u_pass indexes the four-entry kernel_scales array in the filter shader, so this count must
     * stay at or below 4.
     */
    private val numPasses = 4

    private val progThreshold = loadProgram(vertex_common, fragment_threshold)
    private val progThresholdPosition = glGetAttribLocation(progThreshold, "position")
    private val progThresholdSampler = glGetUniformLocation(progThreshold, "source_texture")
    private val progThresholdTreshold = glGetUniformLocation(progThreshold, "u_threshold")

    private val progFilter = loadProgram(vertex_filter, fragment_filter)
    private val passULoc = glGetUniformLocation(progFilter, "u_pass")
    private val thresholdTexLocFromFilterProg =  glGetUniformLocation(progFilter, "threshold_texture")

    private val progApply = loadProgram(vertex_common, fragment_apply)
    private val progApplyPosition = glGetAttribLocation(progApply, "position")
    private val srcTexLocFromApplyProg = glGetUniformLocation(progApply, "source_texture")
    private val filterTexLocFromApplyProg = glGetUniformLocation(progApply, "filter_texture")
    private val colorULoc = glGetUniformLocation(progApply, "u_color")

    /**
     * Both buffers share the downscaled size, so each filter pass can read one and write the other
     * under the same viewport.
     */
    private val firstFBO: RenderBuffer = RenderBuffer.prepareFrameBuffer(rW / downscale, rH / downscale)
    private val secondFBO: RenderBuffer = RenderBuffer.prepareFrameBuffer(rW / downscale, rH / downscale)

    /**
     * Quad used by the threshold and apply draws; the filter draws take their corners from
     * gl_VertexID instead.
     */
    private val vbo = setupFloatBuffer(BaseRenderer.RECTANGLE_VERTEX)

    override fun render(sourceTextureId: Int, targetFramebufferId: Int, buffer: FloatBuffer, floatParam1: Float, floatParam2: Float) {
        // Bright-spot detection into the downscaled first buffer
        frameViewportClear(firstFBO.frameBufferId, rW / downscale, rH / downscale)

        glUseProgram(progThreshold)
        setupVertexAttrib(vbo, progThresholdPosition)
        setupSampler(0, progThresholdSampler, sourceTextureId, false)
        glUniform1f(progThresholdTreshold, 0.99f)
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)
        disableVertexAttrib(progThresholdPosition)


        glUseProgram(progFilter)
        // Unit 1 is made active before the loop, so each glBindTexture inside it changes the
        // texture that threshold_texture samples.
        glActiveTexture(GL_TEXTURE1)
        glUniform1i(thresholdTexLocFromFilterProg, 1)

        // Streak blur, ping-ponging between the two buffers
        for (pass in 0 until numPasses) {
            // Four passes end with pass 3 writing into firstFBO, which is why the apply step
            // samples firstFBO; an odd numPasses would leave the result in secondFBO.
            if (pass % 2 == 0) {
                glBindTexture(GL_TEXTURE_2D, firstFBO.textureId)
                glBindFramebuffer(GL_DRAW_FRAMEBUFFER, secondFBO.frameBufferId)
            } else {
                glBindTexture(GL_TEXTURE_2D, secondFBO.textureId)
                glBindFramebuffer(GL_DRAW_FRAMEBUFFER, firstFBO.frameBufferId)
            }
            glUniform1i(passULoc, pass)
            // Three vertices with no attribute array form one oversized triangle; no viewport is
            // set here, so the passes keep whatever viewport is in effect after the threshold
            // step.
            glDrawArrays(GL_TRIANGLES, 0, 3)
        }

        // Add the tinted streaks over the source image
        glBindFramebuffer(GL_FRAMEBUFFER, targetFramebufferId)
        // The target is not downscaled, so the viewport goes back to the full draw size before the
        // apply draw.
        glViewport(0, 0, rW, rH)
        glClear(GL_COLOR_BUFFER_BIT)

        glUseProgram(progApply)
        setupVertexAttrib(vbo, progApplyPosition)
        // The streak strength multiplies this tint, so a strength of 0.4 adds (0.6, 0.4, 0.2) to
        // the source colour.
        glUniform3f(colorULoc, 1.5f, 1.0f, 0.5f)
        setupSampler(0, srcTexLocFromApplyProg, sourceTextureId, false)
        setupSampler(1, filterTexLocFromApplyProg, firstFBO.textureId, false)
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)
        disableVertexAttrib(progApplyPosition)
    }

    /**
     * Frees every GL object made at construction; render must not be called afterwards.
     */
    override fun release() {
        deletePrograms(progThreshold, progFilter, progApply)
        deleteBuffers(vbo)

        firstFBO.release()
        secondFBO.release()
    }
}

/*
 * Draws a full-screen quad that samples one texture through a symmetric one-dimensional Gaussian
 * filter. The constructor compiles the program, looks up every attribute and uniform location, and
 * uploads three vertex buffers. Each draw binds these buffers, uploads the texel step, weights and
 * offsets, draws four vertices as a triangle strip and then unbinds everything. Construction, draw
 * and release all need the same current GL context.
 */
package com.fenriro.sdk.core.gl.draw

import android.opengl.GLES20
import com.fenriro.sdk.core.gl.BnBGLUtils.getIdentityMatrix
import com.fenriro.sdk.core.gl.BnBGLUtils.loadBufferData
import com.fenriro.sdk.core.gl.BnBGLUtils.loadProgram
import com.fenriro.sdk.core.gl.BnBGLUtils.setupSampler
import com.fenriro.sdk.core.media.ReleasableObject

/**
 * OpenGL shaders draw texture using Gaussian blur filter
 */
internal class GlDrawTextureBlurSinglePass(private val externalTexture: Boolean) : ReleasableObject {
    /**
     * Each loop step samples at plus and minus the offset along u_texelSize, so one weight covers
     * a mirrored pair of taps; with offset 0 the centre texel is added twice.
     */
    private val fragmentShader: String = """
        ${if (externalTexture) "#extension GL_OES_EGL_image_external : require" else ""}
        precision mediump float;
    
        const int MAX_STEP_COUNT = 16;

        varying vec2 v_texCoord;

        uniform ${if (externalTexture) "samplerExternalOES" else "sampler2D"} s_baseMap;
    
        uniform vec2 u_texelSize;
        uniform int u_stepCount;
        uniform float u_weights[MAX_STEP_COUNT];
        uniform float u_offsets[MAX_STEP_COUNT];

        void main() {
            vec4 color = vec4(0.0);
            for(int i = 0; i < u_stepCount; i++) {
                vec2 offset = u_offsets[i] * u_texelSize;
                vec4 texColor = texture2D(s_baseMap, v_texCoord + offset) + texture2D(s_baseMap, v_texCoord - offset);
                color += u_weights[i] * texColor;
            }
            gl_FragColor = color;
        }
    """
    private val programHandle: Int

    private val uniformSampler: Int
    private val uniformVertexMatrix: Int
    private val uniformTextureMatrix: Int
    private val uniformTexelSize: Int
    private val uniformStepCount: Int
    private val uniformWeights: Int
    private val uniformOffsets: Int

    private val attributePosition: Int
    private val attributeTextureCoord: Int

    /**
     * Buffer 0 holds positions, buffer 1 the regular texture coordinates, and buffer 2 the swapped
     * coordinates used when flipped is true.
     */
    private val vbo: IntArray

    fun draw(textureId: Int,
             texelSize: FloatArray,
             weights: FloatArray,
             offsets: FloatArray,
             flipped: Boolean = false,
             vertexMatrix: FloatArray = getIdentityMatrix(),
             textureMatrix: FloatArray = getIdentityMatrix()) {
        // Use the program
        GLES20.glUseProgram(programHandle)

        // Init attributes
        GLES20.glBindBuffer(34962, vbo[0])
        // The stride is three floats of four bytes each, matching RECTANGLE_VERTEX.
        GLES20.glVertexAttribPointer(attributePosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0)
        GLES20.glEnableVertexAttribArray(attributePosition)

        GLES20.glBindBuffer(34962, if (flipped) vbo[2] else vbo[1])
        GLES20.glVertexAttribPointer(attributeTextureCoord, 2, GLES20.GL_FLOAT, false, 2 * 4, 0)
        GLES20.glEnableVertexAttribArray(attributeTextureCoord)

        // Set uniforms
        GLES20.glUniformMatrix4fv(uniformVertexMatrix, 1, false, vertexMatrix, 0)
        GLES20.glUniformMatrix4fv(uniformTextureMatrix, 1, false, textureMatrix, 0)
        // externalTexture must match the sampler type compiled into the fragment shader.
        setupSampler(0, uniformSampler, textureId, externalTexture)

        // Set texel size
        GLES20.glUniform2fv(uniformTexelSize, 1, texelSize, 0)

        // Set kernel size
        val kernelCount = weights.size
        // weights.size sets the shader loop count, so it must not exceed MAX_STEP_COUNT (16), and
        // offsets must hold at least as many values.
        GLES20.glUniform1i(uniformStepCount, kernelCount)

        //Set Gaussian weights and offsets
        GLES20.glUniform1fv(uniformWeights, kernelCount, weights, 0)
        GLES20.glUniform1fv(uniformOffsets, kernelCount, offsets, 0)

        // Draw
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // Cleanup after render
        GLES20.glDisableVertexAttribArray(attributePosition)
        // Unbinding leaves no program, enabled attribute or array buffer behind for the next GL
        // user.
        GLES20.glDisableVertexAttribArray(attributeTextureCoord)
        GLES20.glBindBuffer(34962, 0)
        GLES20.glUseProgram(0)
    }


    override fun release() {
        // After this call the instance cannot draw, because the location fields refer to a deleted
        // program.
        GLES20.glDeleteProgram(programHandle)
        // Delete vbo
        GLES20.glDeleteBuffers(vbo.size, vbo, 0)
    }

    companion object {
        private const val VERTEX_SHADER = """
            uniform mat4 u_textureMatrix;
            uniform mat4 u_vertexMatrix;
        
            attribute vec4 a_position;
            attribute vec2 a_texCoord;
        
            varying vec2 v_texCoord;
        
            void main() {
               gl_Position = u_vertexMatrix * a_position;
               vec4 texCoord = vec4(a_texCoord, 0.0, 1.0);
               v_texCoord = (u_textureMatrix * texCoord).xy;
            }
        """

        private const val DEPTH = 0f

        // Order: X Y Z
        private val RECTANGLE_VERTEX = floatArrayOf(
            -1f, -1f, DEPTH,
             1f, -1f, DEPTH,
            -1f,  1f, DEPTH,
             1f,  1f, DEPTH
        )

        // Order: X Y
        private val RECTANGLE_TEXTURE = floatArrayOf(
            0f, 1f,
            1f, 1f,
            0f, 0f,
            1f, 0f
        )

        private val RECTANGLE_TEXTURE_SWAP = floatArrayOf( // Rotate 180 and mirrored
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f
        )
    }

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so fragmentShader is
     * already set here; moving this block above it would read the shader before it is set.
     */
    init {
        programHandle = loadProgram(VERTEX_SHADER, fragmentShader)
        attributePosition = GLES20.glGetAttribLocation(programHandle, "a_position")
        attributeTextureCoord = GLES20.glGetAttribLocation(programHandle, "a_texCoord")
        uniformSampler = GLES20.glGetUniformLocation(programHandle, "s_baseMap")
        uniformVertexMatrix = GLES20.glGetUniformLocation(programHandle, "u_vertexMatrix")
        uniformTextureMatrix = GLES20.glGetUniformLocation(programHandle, "u_textureMatrix")
        uniformTexelSize = GLES20.glGetUniformLocation(programHandle, "u_texelSize")
        uniformStepCount = GLES20.glGetUniformLocation(programHandle, "u_stepCount")
        uniformWeights = GLES20.glGetUniformLocation(programHandle, "u_weights")
        uniformOffsets = GLES20.glGetUniformLocation(programHandle, "u_offsets")

        // The three buffers are filled once here and reused by every draw until release.
        vbo = IntArray(3).also {
            GLES20.glGenBuffers(3, it, 0)
            loadBufferData(it[0], RECTANGLE_VERTEX)
            loadBufferData(it[1], RECTANGLE_TEXTURE)
            loadBufferData(it[2], RECTANGLE_TEXTURE_SWAP)
        }
    }
}

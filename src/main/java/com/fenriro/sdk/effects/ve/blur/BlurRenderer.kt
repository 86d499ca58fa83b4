/*
 * Draws the input texture on a full-screen quad and pixelates it only where a single-channel mask
 * built from the bitmap reads exactly 1.0. Construction compiles the program and creates the mask
 * texture and two vertex buffers, so it issues GL calls and needs a current GL context, as do
 * render and release. requestMaskReload only sets a flag, and the next render uploads the bitmap
 * again.
 */
package com.fenriro.sdk.effects.ve.blur

import android.graphics.Bitmap
import android.opengl.GLES20.*
import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.gl.BnBGLUtils
import java.nio.FloatBuffer

class BlurRenderer(
    private val bitmap: Bitmap,
    private val drawSize: Size,
    private val pixelSquareSize: Int
) : MaskReloader, EffectRenderer {

    companion object {
        private const val DEPTH: Float = 0f

        /**
         * The corners run bottom-left, bottom-right, top-left, top-right, so a four-vertex
         * triangle strip covers all of clip space.
         */
        private val RECTANGLE_VERTEX = floatArrayOf(
            -1.0f, -1.0f, DEPTH, // 0
            1.0f, -1.0f, DEPTH, // 1
            -1.0f, 1.0f, DEPTH, // 2
            1.0f, 1.0f, DEPTH // 3
        )
        /**
         * Texture coordinates follow the same corner order as the vertices, so the texture is
         * mapped upright with no flip.
         */
        private val RECTANGLE_TEXTURE = floatArrayOf(
            0.0f, 0.0f, // 0
            1.0f, 0.0f, // 1
            0.0f, 1.0f, // 2
            1.0f, 1.0f // 3
        )

        private const val VERTEX_SHADER =
            """
            uniform mat4 uTexMatrix;
            attribute vec4 a_position;
            attribute vec2 a_texCoord;
            varying vec2 v_texCoord;
            void main()
            {
             gl_Position = a_position;
             vec4 texCoord = vec4(a_texCoord, 0.0, 1.0);
             v_texCoord = (uTexMatrix * texCoord).xy;
            }
        """

        /**
         * Where the mask's red channel is exactly 1.0, each pixel averages four samples at the
         * corners of its grid cell. For example, at a width of 1080 and squareSize 43, x = 0.5
         * gives floor(0.5*1080/43) = 12, so the samples fall at 12*43/1080 and 13*43/1080. All
         * other pixels pass through unchanged.
         */
        private const val FRAGMENT_SHADER =
            """
            precision mediump float;
            varying vec2 v_texCoord;
            uniform vec2 resolution;
            uniform float squareSize;
            uniform sampler2D s_baseMap;
            uniform sampler2D samplerMask;
            void main()
            {
                if (texture2D(samplerMask, v_texCoord).r == 1.0) {
                    highp vec2 texture2screen = resolution / squareSize;
                    highp vec2 screen2texture = squareSize / resolution;
                    vec2 screenGrid0 = floor(v_texCoord * texture2screen);
                    vec2 newUV0 = screenGrid0 * screen2texture;
                    vec2 newUV1 = (screenGrid0 + vec2(0.0, 1.0)) * screen2texture;
                    vec2 newUV2 = (screenGrid0 + vec2(1.0, 1.0)) * screen2texture;
                    vec2 newUV3 = (screenGrid0 + vec2(1.0, 0.0)) * screen2texture;
                    vec4 color = texture2D(s_baseMap, newUV0) +
                                 texture2D(s_baseMap, newUV1) +
                                 texture2D(s_baseMap, newUV2) +
                                 texture2D(s_baseMap, newUV3);
                    gl_FragColor = color / 4.0;
                } else {
                     gl_FragColor = texture2D(s_baseMap, v_texCoord);
                };
            }
        """
    }

    /**
     * Holds the mask uploaded from the bitmap; render fills it lazily.
     */
    private val maskTextureID = BnBGLUtils.createTextureObject()
    /**
     * Index 0 holds the positions and index 1 the texture coordinates; both are uploaded once,
     * here.
     */
    private val vbo = IntArray(2).apply {
        glGenBuffers(2, this, 0)
        BnBGLUtils.loadBufferData(this[0], RECTANGLE_VERTEX)
        BnBGLUtils.loadBufferData(this[1], RECTANGLE_TEXTURE)
    }
    /**
     * Twelve floats at three per vertex gives four vertices.
     */
    private val vertexCount = RECTANGLE_VERTEX.size / 3

    /**
     * These are filled once in init; resolution and squareSize hold uniform locations, not values.
     */
    private var programHandle = 0
    private var attributePosition = 0
    private var attributeTextureCoord = 0
    private var uniformTextureMatrix = 0
    private var uniformSampler = 0
    private var uniformMask = 0
    private var resolution = 0
    private var squareSize = 0

    private val identityMatrix = BnBGLUtils.getIdentityMatrix()
    /**
     * Starts true so the first render uploads the mask; Volatile makes a write from any thread
     * visible to the rendering thread.
     */
    @Volatile
    private var reloadMask = true

    init {
        // Program
        programHandle = BnBGLUtils.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER)
        attributePosition = glGetAttribLocation(programHandle, "a_position")
        attributeTextureCoord = glGetAttribLocation(programHandle, "a_texCoord")
        uniformTextureMatrix = glGetUniformLocation(programHandle, "uTexMatrix")
        uniformSampler = glGetUniformLocation(programHandle, "s_baseMap")
        uniformMask = glGetUniformLocation(programHandle, "samplerMask")
        resolution = glGetUniformLocation(programHandle, "resolution")
        squareSize = glGetUniformLocation(programHandle, "squareSize")

        BnBGLUtils.checkGlError("LOAD")
    }

    /**
     * Deletes the mask texture, the program and both buffers; glDeleteTextures ignores names that
     * are not textures, so a mask that was never uploaded is still accepted.
     */
    override fun release() {
        // Unused ids will be just skipped
        glDeleteTextures(1, intArrayOf(maskTextureID), 0)
        glDeleteProgram(programHandle)
        glDeleteBuffers(vbo.size, vbo, 0)
    }

    override fun render(
        textureId: Int,
        textureWidth: Int,
        buffer: FloatBuffer,
        scaleX: Float,
        scaleY: Float
    ) {
        // The upload happens here, so the GL call runs on the thread that renders rather than in
        // requestMaskReload.
        if (reloadMask) {
            BnBGLUtils.loadTexture1ch(maskTextureID, bitmap, false)
            reloadMask = false
        }
        glViewport(0, 0, drawSize.width, drawSize.height)
        // Inputs: base texture and mask
        glUseProgram(programHandle)
        glBindBuffer(GL_ARRAY_BUFFER, vbo[0])
        // The stride of 12 bytes is three 4-byte floats per position, read from offset 0 of the
        // bound buffer.
        glVertexAttribPointer(attributePosition, 3, GL_FLOAT, false, 4 * 3, 0)
        glEnableVertexAttribArray(attributePosition)

        glBindBuffer(GL_ARRAY_BUFFER, vbo[1])
        glVertexAttribPointer(attributeTextureCoord, 2, GL_FLOAT, false, 4 * 2, 0)
        glEnableVertexAttribArray(attributeTextureCoord)

        // The identity matrix leaves the texture coordinates unchanged.
        glUniformMatrix4fv(uniformTextureMatrix, 1, false, identityMatrix, 0)
        // Square size and resolution are both in drawSize pixels, matching the viewport set above.
        glUniform1f(squareSize, pixelSquareSize.toFloat())
        glUniform2f(resolution, drawSize.width.toFloat(), drawSize.height.toFloat())
        // The input texture goes on unit 0 and the mask on unit 1.
        BnBGLUtils.setupSampler(0, uniformSampler, textureId, false)
        BnBGLUtils.setupSampler(1, uniformMask, maskTextureID, false)

        // Draw call
        glDrawArrays(GL_TRIANGLE_STRIP, 0, vertexCount)

        // Release handlers after rendering
        glDisableVertexAttribArray(attributePosition)
        // Disabling the arrays and unbinding the buffer and program leaves no state for the next
        // draw to inherit.
        glDisableVertexAttribArray(attributeTextureCoord)
        glBindBuffer(GL_ARRAY_BUFFER, 0)
        glUseProgram(0)
    }

    override fun requestMaskReload() {
        reloadMask = true
    }
}

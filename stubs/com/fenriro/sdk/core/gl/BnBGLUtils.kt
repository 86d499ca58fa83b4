// Stand-in for the video SDK's GL helper class (com.fenriro.sdk.core.gl.BnBGLUtils), which the tree
// does not hold: thin GLES20 calls, with no renderer behind them.
package com.fenriro.sdk.core.gl

import android.graphics.Bitmap
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.GLUtils
import android.opengl.Matrix
import android.util.Log
import android.util.Size
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Wraps single GLES20 calls and keeps no state except one identity matrix, which getIdentityMatrix
 * returns as the same array every time, so writing into it changes it for every later caller;
 * getNewIdentityMatrix gives a fresh one. Buffers are filled from direct native-order float arrays
 * (4 bytes per float) and then unbound. Attributes read tightly packed floats, 3 per vertex and 2
 * per texture coordinate. Textures get linear filtering and edge clamping, then are unbound.
 * checkGlError throws on a GL error, while getGlError and checkGlErrorNoException only log it.
 */
object BnBGLUtils {
    private const val TAG = "BnBGLUtils"
    private val identityMatrix = getNewIdentityMatrix()

    @JvmStatic
    fun getIdentityMatrix(): FloatArray = identityMatrix

    @JvmStatic
    fun getNewIdentityMatrix(): FloatArray = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    @JvmStatic
    fun getGlError(op: String): Int = GLES20.glGetError().also { if (it != GLES20.GL_NO_ERROR) Log.w(TAG, "$op: glError $it") }

    @JvmStatic
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw RuntimeException("$op: glError $error")
    }

    @JvmStatic
    fun checkGlErrorNoException(op: String) {
        getGlError(op)
    }

    @JvmStatic
    fun loadProgram(vertexShader: String, fragmentShader: String): Int {
        val program = GLES20.glCreateProgram()
        for ((type, source) in listOf(GLES20.GL_VERTEX_SHADER to vertexShader, GLES20.GL_FRAGMENT_SHADER to fragmentShader)) {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            GLES20.glAttachShader(program, shader)
            GLES20.glDeleteShader(shader)
        }
        GLES20.glLinkProgram(program)
        return program
    }

    @JvmStatic
    fun loadBufferData(vbo: Int, data: FloatArray) {
        val buffer = ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(data)
        buffer.rewind()
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo)
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, data.size * 4, buffer, GLES20.GL_STATIC_DRAW)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
    }

    @JvmStatic
    fun setupFloatBuffer(data: FloatArray): Int = genBuffers(1).also { loadBufferData(it[0], data) }[0]

    @JvmStatic
    fun setupVertexTextureBuffers(vertices: FloatArray, textureCoords: FloatArray): IntArray =
        genBuffers(2).also {
            loadBufferData(it[0], vertices)
            loadBufferData(it[1], textureCoords)
        }

    @JvmStatic
    fun setupVertexAttrib(vbo: Int, attribute: Int) = setupAttrib(vbo, attribute, 3)

    @JvmStatic
    fun setupTextureAttrib(vbo: Int, attribute: Int) = setupAttrib(vbo, attribute, 2)

    private fun setupAttrib(vbo: Int, attribute: Int, size: Int) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo)
        GLES20.glVertexAttribPointer(attribute, size, GLES20.GL_FLOAT, false, size * 4, 0)
        GLES20.glEnableVertexAttribArray(attribute)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
    }

    @JvmStatic
    fun disableVertexAttrib(vararg attributes: Int) = attributes.forEach { GLES20.glDisableVertexAttribArray(it) }

    @JvmStatic
    fun setupSampler(unit: Int, uniform: Int, texture: Int, externalTexture: Boolean) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit)
        GLES20.glBindTexture(if (externalTexture) GLES11Ext.GL_TEXTURE_EXTERNAL_OES else GLES20.GL_TEXTURE_2D, texture)
        GLES20.glUniform1i(uniform, unit)
    }

    @JvmStatic
    fun frameViewportClear(frameBuffer: Int, width: Int, height: Int) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer)
        GLES20.glViewport(0, 0, width, height)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    @JvmStatic
    fun bindFrameBuffer(size: Size, renderBuffer: RenderBuffer) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderBuffer.frameBufferId)
        GLES20.glViewport(0, 0, size.width, size.height)
    }

    @JvmStatic
    fun setupBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    }

    @JvmStatic
    fun createTextureObject(): Int = makeTexture(GLES20.GL_TEXTURE_2D)

    @JvmStatic
    fun createExternalTextureObject(): Int = makeTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)

    @JvmStatic
    fun makeTexture(): Int = makeTexture(GLES20.GL_TEXTURE_2D)

    @JvmStatic
    fun makeYUVTextures(textures: IntArray) {
        GLES20.glGenTextures(textures.size, textures, 0)
        textures.forEach { setTextureParameters(GLES20.GL_TEXTURE_2D, it) }
    }

    private fun makeTexture(target: Int): Int {
        val texture = IntArray(1).also { GLES20.glGenTextures(1, it, 0) }[0]
        setTextureParameters(target, texture)
        return texture
    }

    private fun setTextureParameters(target: Int, texture: Int) {
        GLES20.glBindTexture(target, texture)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glBindTexture(target, 0)
    }

    @JvmStatic
    fun loadTexture1ch(texture: Int, bitmap: Bitmap, recycle: Boolean) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, bitmap, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        if (recycle) bitmap.recycle()
    }

    private fun genBuffers(count: Int) = IntArray(count).also { GLES20.glGenBuffers(count, it, 0) }

    @JvmStatic
    fun deleteBuffers(vararg buffers: Int) = GLES20.glDeleteBuffers(buffers.size, buffers, 0)

    @JvmStatic
    fun deleteTextures(vararg textures: Int) = GLES20.glDeleteTextures(textures.size, textures, 0)

    @JvmStatic
    fun deleteVertexArrays(vararg arrays: Int) = GLES30.glDeleteVertexArrays(arrays.size, arrays, 0)

    @JvmStatic
    fun deletePrograms(vararg programs: Int) = programs.forEach { GLES20.glDeleteProgram(it) }
}

// Stand-in for the video SDK's framebuffer holder (com.fenriro.sdk.core.gl.RenderBuffer), which the
// tree does not hold: a framebuffer with one color texture, made with plain GLES calls.
package com.fenriro.sdk.core.gl

import android.opengl.GLES20
import android.opengl.GLES30
import android.util.Size

class RenderBuffer private constructor(
    @JvmField val frameBufferId: Int,
    @JvmField val textureId: Int,
    val width: Int,
    val height: Int
) {

    fun getFrameBufferId(): Int = frameBufferId

    fun getTextureId(): Int = textureId

    fun clear() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }

    fun release() {
        GLES20.glDeleteFramebuffers(1, intArrayOf(frameBufferId), 0)
        GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
    }

    companion object {
        /**
         * With [shouldRelease] the default framebuffer is bound again afterwards; without it the new
         * one stays bound.
         */
        @JvmStatic
        @JvmOverloads
        fun prepareFrameBuffer(width: Int, height: Int, shouldRelease: Boolean = true): RenderBuffer =
            prepare(width, height, GLES20.GL_RGBA, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, shouldRelease)

        @JvmStatic
        fun prepareFrameBuffer(size: Size): RenderBuffer = prepareFrameBuffer(size.width, size.height)

        @JvmStatic
        fun prepareFrameBufferFloatSingleChannel(width: Int, height: Int): RenderBuffer =
            prepare(width, height, GLES30.GL_R32F, GLES30.GL_RED, GLES20.GL_FLOAT, true)

        @JvmStatic
        fun prepareFrameBufferByteSingleChannel(width: Int, height: Int): RenderBuffer =
            prepare(width, height, GLES30.GL_R8, GLES30.GL_RED, GLES20.GL_UNSIGNED_BYTE, true)

        private fun prepare(width: Int, height: Int, internalFormat: Int, format: Int, type: Int, shouldRelease: Boolean): RenderBuffer {
            val ids = IntArray(2)
            GLES20.glGenFramebuffers(1, ids, 0)
            GLES20.glGenTextures(1, ids, 1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[1])
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, internalFormat, width, height, 0, format, type, null)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[0])
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, ids[1], 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            if (shouldRelease) GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            return RenderBuffer(ids[0], ids[1], width, height)
        }
    }
}

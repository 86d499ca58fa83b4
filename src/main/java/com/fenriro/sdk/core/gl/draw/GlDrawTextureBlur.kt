/*
 * Blurs a texture by running paired horizontal and vertical Gaussian passes through a chain of
 * halved offscreen buffers, then stretches the last buffer onto a target framebuffer at full draw
 * size. draw derives the number of halvings from blurPercent and fetches a cached kernel, then
 * feeds each pass the previous pass's texture. Buffers are created lazily and kept between calls,
 * and every call needs a current GL context.
 */
package com.fenriro.sdk.core.gl.draw

import android.opengl.GLES20
import com.fenriro.sdk.core.gl.BnBGLUtils.frameViewportClear
import com.fenriro.sdk.core.gl.BnBGLUtils.getIdentityMatrix
import com.fenriro.sdk.core.gl.RenderBuffer
import com.fenriro.sdk.core.media.ReleasableObject
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.roundToInt

class GlDrawTextureBlur constructor(
    externalTexture: Boolean,
    private val drawWidth: Int,
    private val drawHeight: Int
): ReleasableObject {
    /**
     * first() reads the input and last() reads intermediate buffers, so when externalTexture is
     * false both are the same plain-texture drawer.
     */
    private val drawers = listOfNotNull(
        if (externalTexture) GlDrawTextureBlurSinglePass(externalTexture) else null,
        GlDrawTextureBlurSinglePass(false)
    )
    private val defaultDrawer: GLDrawTextureRGB = GLDrawTextureRGB(false)
    /**
     * There are two slots per level: index 2k holds the horizontal pass and 2k+1 the vertical
     * pass, both at 1/2^(k+1) of the draw size.
     */
    private val renderBuffers = arrayOfNulls<RenderBuffer>(MAX_DOWNSCALES_COUNT * 2)
    private val texelSize = FloatArray(2)

    fun draw(textureId: Int,
             targetFramebuffer: Int,
             blurPercent: Float,
             flipped: Boolean = false,
             vertexMatrix: FloatArray = getIdentityMatrix(),
             textureMatrix: FloatArray = getIdentityMatrix()) {
        val downscalesCount = computeDownscalesCount(blurPercent)
        val gaussianResult = getGaussianKernel(blurPercent) ?: return
        val passCount = downscalesCount * 2

        // For example, blurPercent 0.5 gives 3 levels and 6 passes; with a 1080-wide draw, passes
        // 0-1 render at 540, 2-3 at 270 and 4-5 at 135.
        for(i in 0 until passCount) {
            getBuffer(i).run {
                frameViewportClear(frameBufferId, width, height)
                val isVertical = (i % 2 != 0)
                // A zero component confines sampling to one axis, so even passes blur horizontally
                // and odd passes vertically.
                texelSize[0] = if(isVertical) 0f else 1f / width
                texelSize[1] = if(isVertical) 1f / height else  0f

                if (i == 0) {
                    drawers.first().draw(textureId = textureId,
                                         texelSize = texelSize,
                                         weights = gaussianResult.weights,
                                         offsets = gaussianResult.offsets,
                                         flipped = flipped,
                                         vertexMatrix = vertexMatrix,
                                         textureMatrix = textureMatrix)
                } else {
                    // Flip and matrices are applied only in pass 0, so later passes read the
                    // previous buffer unflipped with identity matrices.
                    drawers.last().draw(textureId = getBuffer(i - 1).textureId,
                                        texelSize = texelSize,
                                        weights = gaussianResult.weights,
                                        offsets = gaussianResult.offsets,
                                        flipped = false)
                }
            }
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, targetFramebuffer)
        GLES20.glViewport(0, 0, drawWidth, drawHeight)
        // The smallest buffer is stretched back to drawWidth by drawHeight through the viewport
        // set above.
        getBuffer(passCount - 1).textureId.let { textureId ->
            defaultDrawer.draw(textureId = textureId)
        }
    }

    private fun getGaussianKernel(blurPercent: Float): GaussianBlurComputation.Result? {
        // blurPercent 0.5 gives a raw size of 8, and any value below 1 is raised to 1.
        val rawKernelSize = (16 * blurPercent).roundToInt()
        val kernelSize = GaussianBlurComputation.computeKernelSize(if (rawKernelSize < 1) 1 else rawKernelSize)
        // The cache is shared by all instances, so access is locked; a null result is not cached
        // and makes draw skip the frame.
        synchronized(cachedGaussianKernels) {
            if (!cachedGaussianKernels.containsKey(kernelSize)) {
                (GaussianBlurComputation.generateGaussKernelWeightsAndOffsets(kernelSize) ?: return null).also {
                    cachedGaussianKernels[kernelSize] = it
                }
            }
            return cachedGaussianKernels[kernelSize]
        }
    }

    private fun computeDownscalesCount(percent: Float): Int {
        var value = percent
        var count = 1
        // Counts one level, plus one for each further 0.2 left above 0.01, capped at
        // MAX_DOWNSCALES_COUNT; 0.5 steps to 0.3, then 0.1, giving 3.
        do {
            value -= BLUR_DOWNSCALE_STEP_COUNT
            if(value > 0.01) ++count
        } while (value > 0.01)

        return count.takeIf { it <= MAX_DOWNSCALES_COUNT } ?: MAX_DOWNSCALES_COUNT
    }

    fun getBuffer(idx: Int): RenderBuffer {
        var buffer = renderBuffers[idx]
        val downscaling = 2.0.pow(idx / 2 + 1).toInt()
        val requestWidth = drawWidth / downscaling
        val requestHeight = drawHeight / downscaling

        // Recreates a slot that is empty (including after release) or whose size no longer matches
        // drawWidth and drawHeight.
        if(buffer == null || buffer.width != requestWidth || buffer.height != requestHeight) {
            buffer?.release()
            renderBuffers[idx] = RenderBuffer.prepareFrameBuffer(requestWidth, requestHeight)
        }

        return requireNotNull(renderBuffers[idx])
    }

    override fun release() {
        renderBuffers.indices.forEach {
            renderBuffers[it]?.release()
            renderBuffers[it] = null
        }
        drawers.forEach { it.release() }
        defaultDrawer.release()
    }

    companion object {
        private const val BLUR_DOWNSCALE_STEP_COUNT = 0.2f
        private val MAX_DOWNSCALES_COUNT =  ceil(1 / BLUR_DOWNSCALE_STEP_COUNT).toInt()

        private val cachedGaussianKernels = mutableMapOf<Int, GaussianBlurComputation.Result>()
    }
}

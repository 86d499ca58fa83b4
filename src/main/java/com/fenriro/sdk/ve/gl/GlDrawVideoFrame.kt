/*
 * Renders one video frame into a framebuffer. The target is first cleared at drawWidth by
 * drawHeight. A blurred copy of the same texture may then be drawn as background, and the frame
 * itself is drawn on top using the matrices from DecodeParams. The plain texture drawer is built
 * with the object, while the blur drawer is built only when first needed and released only if it
 * was built.
 */
package com.fenriro.sdk.ve.gl

import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.gl.draw.GLDrawTextureRGB
import com.fenriro.sdk.core.gl.draw.GlDrawTextureBlur
import com.fenriro.sdk.core.media.ReleasableObject
import com.fenriro.sdk.ve.data.VideoBackgroundType
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.media.DecodeParams
import java.util.Objects

class GlDrawVideoFrame(
    private val externalTexture: Boolean,
    private val drawWidth: Int,
    private val drawHeight: Int
) : ReleasableObject {

    companion object {
        private const val TAG = "GlDrawVideoFrame"
    }

    private val texDrawer: GLDrawTextureRGB = GLDrawTextureRGB(externalTexture)
    /**
     * Created without synchronization on first use, so every call that reaches it must come from
     * one thread. Frames that never need a blur never allocate it.
     */
    private val blurDrawerDelegate = lazy(LazyThreadSafetyMode.NONE) { GlDrawTextureBlur(externalTexture, drawWidth, drawHeight) }

    private fun drawBackground(textureId: Int, framebufferId: Int, flip: Boolean, params: DecodeParams) {

        // Only CenterInside with a Blur background draws here, using the centered matrices. Other
        // scale or background types leave the cleared framebuffer as the background.
        when (val scaleType = params.drawParams.scaleType) {
            is VideoScaleType.CenterInside -> {
                when (val backgroundType = scaleType.backgroundType) {
                    is VideoBackgroundType.Blur -> {
                        val drawer = getBlurDrawer()
                        val percent = backgroundType.percent
                        val vMatrix = params.centeredVertexMatrix
                        val tMatrix = params.centeredTextureMatrix
                        drawer.draw(textureId, framebufferId, percent, flip, vMatrix, tMatrix)
                    }
                    else -> {
                        Objects.toString(backgroundType)
                    }
                }
            }
            else -> {
                Objects.toString(scaleType)
            }
        }
    }

    private fun getBlurDrawer(): GlDrawTextureBlur {
        return blurDrawerDelegate.value
    }

    /**
     * Order matters: clearing resets the target, the background goes down next, and the frame is
     * drawn last so it stays on top.
     */
    fun draw(textureId: Int, framebufferId: Int, flip: Boolean, params: DecodeParams) {
        BnBGLUtils.frameViewportClear(framebufferId, drawWidth, drawHeight)
        drawBackground(textureId, framebufferId, flip, params)
        texDrawer.draw(flip, textureId, params.vertexMatrix, params.textureMatrix)
    }

    override fun release() {
        texDrawer.release()
        if (blurDrawerDelegate.isInitialized()) {
            getBlurDrawer().release()
        }
    }
}

/*
 * Blurs a bitmap by recording it into a hardware render node that carries a blur render effect,
 * then draws that node on hardware-accelerated canvases. applyEffect must run before drawTo, since
 * it records the content and stores the radius that drawTo reuses. On software canvases drawing
 * falls back to a lazily created RenderScriptBlurEffect, which needs context set first.
 */
package app.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import androidx.appcompat.widget.BlurRenderNodes
import render.RenderNodeHelper

internal class RenderNodeBlurEffect : MediaRenderer {
    var context: Context? = null
    private var fallbackBlur: RenderScriptBlurEffect? = null
    private val renderNode: RenderNode = BlurRenderNodes.create()
    private var radius = 1f

    private var cachedHeight = 0
    private var cachedWidth = 0

    override fun getConfig(): Bitmap.Config {
        return Bitmap.Config.ARGB_8888
    }

    override fun prepare() {}

    override fun release() {}

    override fun applyEffect(bitmap: Bitmap, radius: Float): Bitmap {
        this.radius = radius
        // The node's position is set only when the size changes, so two 200x100 frames in a row
        // set it once.
        if (bitmap.height != cachedHeight || bitmap.width != cachedWidth) {
            cachedHeight = bitmap.height
            cachedWidth = bitmap.width
            MediaUtils2.setRenderPosition(renderNode, cachedWidth, cachedHeight)
        }
        val canvas = renderNode.beginRecording()
        canvas.drawBitmap(bitmap, 0F, 0F, null)
        renderNode.endRecording()
        RenderNodeHelper.setRenderEffect(
            renderNode, RenderEffect.createBlurEffect(
                radius, radius, Shader.TileMode.MIRROR
            )
        )
        // The bitmap comes back unchanged; the blur exists only in the render node's effect.
        return bitmap
    }

    override fun drawTo(canvas: Canvas, bitmap: Bitmap) {
        if (canvas.isHardwareAccelerated) {
            canvas.drawRenderNode(renderNode)
        } else {
            // Software canvases cannot draw render nodes, so blur the bitmap directly instead.
            if (fallbackBlur == null) {
                // Without a context no fallback can be built, so nothing is drawn.
                val context = this.context ?: return
                fallbackBlur = RenderScriptBlurEffect(context)
            }
            fallbackBlur?.applyEffect(bitmap, radius)
            fallbackBlur?.drawTo(canvas, bitmap)
        }
    }

    override fun destroy() {
        renderNode.discardDisplayList()
        fallbackBlur?.destroy()
    }
}

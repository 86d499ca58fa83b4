/*
 * Holds a viewport rectangle in pixels and fits a texture into a screen-sized area. The companion
 * helpers work out a scaled size, and setCentered offsets it by half the leftover space on each
 * axis, then stores it in the given viewport through set. setGLViewport later passes the stored
 * rectangle to GLES20.glViewport, so it must run on a thread with a current GL context, after the
 * rectangle has been set.
 */
package com.fenriro.sdk.core.gl

import android.opengl.GLES20
import android.util.Size

/**
 * A GL viewport rectangle in pixels.
 */
class GlViewport(x: Int, y: Int, width: Int, height: Int) {

    var x: Int = x
        private set
    var y: Int = y
        private set
    var width: Int = width
        private set
    var height: Int = height
        private set

    constructor(size: Size) : this(0, 0, size.width, size.height)

    fun set(x: Int, y: Int, width: Int, height: Int) {
        this.x = x
        this.y = y
        this.width = width
        this.height = height
    }

    fun setGLViewport() {
        GLES20.glViewport(x, y, width, height)
    }

    companion object {

        /**
         * Fits the whole texture inside the screen, centred, keeping its aspect ratio.
         */
        @JvmStatic
        fun setViewportZoomInside(viewport: GlViewport, screenWidth: Int, screenHeight: Int, textureWidth: Int, textureHeight: Int) {
            // The smaller ratio makes both sides fit. For example, screen 1080x1920 and texture
            // 1920x1080 give scale min(0.5625, 1.78) = 0.5625, so the texture becomes 1080x608
            // (607.5 rounded), placed at x 0, y 656.
            val scale = minOf(screenWidth.toFloat() / textureWidth, screenHeight.toFloat() / textureHeight)
            setCentered(viewport, screenWidth, screenHeight, Math.round(textureWidth * scale), Math.round(textureHeight * scale))
        }

        /**
         * Scales the texture to the screen height, centred horizontally; the sides may fall outside.
         */
        @JvmStatic
        fun setViewportHeightAlign(viewport: GlViewport, screenWidth: Int, screenHeight: Int, textureWidth: Int, textureHeight: Int) {
            // Only the height is matched. For example, screen 1080x1920 and texture 1920x1080 give
            // width round(1920*1920/1080) = 3413, so x becomes (1080-3413)/2 = -1166 and both
            // sides are cut off.
            val width = Math.round(textureWidth * screenHeight.toFloat() / textureHeight)
            setCentered(viewport, screenWidth, screenHeight, width, screenHeight)
        }

        private fun setCentered(viewport: GlViewport, screenWidth: Int, screenHeight: Int, width: Int, height: Int) {
            // Integer division truncates toward zero, so an odd leftover loses half a pixel. A
            // size larger than the screen gives a negative offset.
            viewport.set((screenWidth - width) / 2, (screenHeight - height) / 2, width, height)
        }
    }
}

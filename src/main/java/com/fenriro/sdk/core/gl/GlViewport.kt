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
}

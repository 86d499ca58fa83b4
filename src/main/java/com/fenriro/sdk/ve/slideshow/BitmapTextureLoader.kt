/*
 * Uploads a slide to a GL texture: the scaler draws it onto a frame-sized bitmap, which becomes
 * level 0 of the texture.
 */
package com.fenriro.sdk.ve.slideshow

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Size

/**
 * Uploads the scaled slide into the texture and returns the slide's own size.
 */
class BitmapTextureLoader(private val bitmap: Bitmap, private val frameSize: Size) : TextureLoader {
    override fun load(textureID: Int, scaler: Scaler): Size = upload(bitmap, textureID, scaler, frameSize)
}

internal fun upload(bitmap: Bitmap, textureID: Int, scaler: Scaler, frameSize: Size): Size {
    val frame = scaler.scale(bitmap, frameSize)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureID)
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frame, 0)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    // The frame bitmap is needed only for the upload; the caller's slide bitmap is left as it is.
    frame.recycle()
    return Size(bitmap.width, bitmap.height)
}

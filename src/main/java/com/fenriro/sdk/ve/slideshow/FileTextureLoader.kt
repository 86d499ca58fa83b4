/*
 * Decodes the picture from the file descriptor, uploads it the way a bitmap slide is uploaded,
 * then frees the decoded bitmap.
 */
package com.fenriro.sdk.ve.slideshow

import android.graphics.BitmapFactory
import android.os.ParcelFileDescriptor
import android.util.Size
import java.io.IOException

/**
 * Decodes the picture behind the descriptor, then loads it like [BitmapTextureLoader].
 */
class FileTextureLoader(private val fd: ParcelFileDescriptor?, private val frameSize: Size) : TextureLoader {
    override fun load(textureID: Int, scaler: Scaler): Size {
        // A null descriptor and an undecodable file both end in an IOException.
        val bitmap = fd?.let { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
            ?: throw IOException("The picture could not be decoded")
        return upload(bitmap, textureID, scaler, frameSize).also { bitmap.recycle() }
    }
}

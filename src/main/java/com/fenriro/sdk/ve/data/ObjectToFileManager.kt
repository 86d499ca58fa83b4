/*
 * Writes bitmaps and GIF bytes as files in the storage provider's movies directory, named fileName
 * plus an extension, and returns their file Uris.
 */
package com.fenriro.sdk.ve.data

import android.graphics.Bitmap
import android.net.Uri

import com.fenriro.sdk.core.data.StorageProviderFactory
import com.fenriro.sdk.core.ext.writeBytesOrNull

import java.io.File
import java.io.FileOutputStream
import java.nio.Buffer
import java.nio.ByteBuffer

class ObjectToFileManager(
    private val storageProviderFactory: StorageProviderFactory
) {
    private fun getRootDir(): File {
        return storageProviderFactory.getStorageProvider().moviesDir
    }

    private fun getCacheFile(fileName: String, extension: String): File = File(getRootDir(), "$fileName.$extension")

    /**
     * Null when no such file has been written yet.
     */
    fun getFileUri(fileName: String, extension: String): Uri? {
        val file = getCacheFile(fileName, extension)
        return if (file.exists()) {
            Uri.fromFile(file)
        } else {
            null
        }
    }

    fun writeBitmapToFile(
        fileName: String,
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        quality: Int,
        skipIfExist: Boolean
    ): Uri? {
        // Enum name lowercased, e.g. PNG gives "png", so "cover" becomes cover.png.
        val extension = compressFormat.name.lowercase()
        val file = getCacheFile(fileName, extension)
        if (skipIfExist && file.exists()) {
            return Uri.fromFile(file)
        }
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        val compressed = FileOutputStream(file).use { bitmap.compress(compressFormat, quality, it) }
        // A failed compress returns null but leaves the created file on disk.
        return if (compressed) {
            Uri.fromFile(file)
        } else {
            null
        }
    }

    fun writeGif(fileName: String, buffer: ByteBuffer): Uri? {
        val file = getCacheFile(fileName, "gif")
        // An existing GIF is reused without checking its contents.
        if (file.exists()) {
            return Uri.fromFile(file)
        }
        // Copies the whole capacity: clear resets position to 0 and limit to capacity, ignoring
        // the caller's position and limit.
        val gifBytes = ByteArray(buffer.capacity())
        (buffer as Buffer).clear()
        buffer.get(gifBytes)
        val result = file.writeBytesOrNull(gifBytes)
        val fileUri = if (result != null) {
            Uri.fromFile(result)
        } else {
            null
        }
        // A failed write deletes any partial file so a later call does not reuse it.
        if (fileUri == null) {
            file.delete()
        }
        return fileUri
    }
}

/*
 * Turns content Uris into "saf:<fd>/<name>" path strings for native code. Each call opens a
 * ParcelFileDescriptor and keeps it in pfdMap under its fd number, so it stays referenced until
 * closeParcelFileDescriptor closes and removes it. The name part comes from the provider's display
 * name. Access to pfdMap is synchronized.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.util.SparseArray
import androidx.annotation.Keep
import java.io.FileNotFoundException
import java.io.IOException

@Keep
object FFmpegHelper {
    private const val NBSP = '\u00A0'
    private const val SAF_PREFIX = "saf:"

    private val pfdMap = SparseArray<ParcelFileDescriptor>()

    private fun correctFileExtension(name: String): String {
        var result = name
        // Appends the text from the first dot up to the first space when that space comes after
        // the dot. "video.mp4 (1)" becomes "video.mp4 (1).mp4", while "my clip.mp4" and names
        // starting with a dot stay unchanged.
        if (name.indexOf('.') > 0 && name.indexOf(' ') > name.indexOf('.')) {
            // from the first dot up to the first space
            val extension = name.substring(name.indexOf('.'), name.indexOf(' '))
            result += extension
        }

        return result
    }

    private fun getDisplayName(context: Context, fileUri: Uri): String {
        val nameProjection: Array<String> = arrayOf(OpenableColumns.DISPLAY_NAME)

        // Returns "unknown" when the query gives no cursor, no row or a null name. Spaces in a
        // real name become non-breaking spaces, so the path holds no plain spaces.
        with(context.contentResolver.query(fileUri, nameProjection, null, null, null)) {
            if (this != null) {
                return use { cursor ->
                    if (cursor.moveToFirst()) {
                        with(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) {
                            if (cursor.isNull(this)) null else cursor.getString(this)
                        }
                            ?.let { (correctFileExtension(it)).replace(' ', NBSP) }
                    } else {
                        null
                    }

                } ?: "unknown"
            } else {
                return "unknown"
            }
        }
    }

    @Synchronized
    private fun getSafPath(context: Context, uri: Uri, openMode: String): String? {
        val fileName = getDisplayName(context, uri)
        val pfd = try {
            context.contentResolver.openFileDescriptor(uri, openMode) ?: return null
        } catch (e: FileNotFoundException) {
            return null
        }

        pfdMap.put(pfd.fd, pfd)

        // For fd 57 and name "clip.mp4" this gives "saf:57/clip.mp4". A FileNotFoundException
        // gives null, and other exceptions propagate to the caller.
        return "$SAF_PREFIX${pfd.fd}/$fileName"
    }

    fun getSafPathForRead(context: Context, uri: Uri): String? {
        return getSafPath(context, uri, "r")
    }

    fun getSafPathForWrite(context: Context, uri: Uri): String? {
        return getSafPath(context, uri, "w")
    }

    @JvmStatic
    @Synchronized
    @Throws(IOException::class)
    private fun closeParcelFileDescriptor(fd: Int) {
        // An fd that is not in the map does nothing. The entry is removed only after close returns
        // without throwing.
        pfdMap.get(fd)?.also {
            it.close()
            pfdMap.delete(fd)
        }
    }
}

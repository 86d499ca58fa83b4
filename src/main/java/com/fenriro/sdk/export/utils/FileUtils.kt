package com.fenriro.sdk.export.utils

import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException

internal object FileUtils {
    /**
     * Saves file at [sourceUri] to [destFile].
     * @return Uri of the final (destination) file, or [Uri.EMPTY] if [sourceUri] has no path.
     */
    fun saveFile(sourceUri: Uri, destFile: File): Uri {
        // A Uri with no path skips everything and falls through to Uri.EMPTY.
        sourceUri.path?.let { pathStr ->
            val source: File = File(pathStr)

            if (!source.exists()) {
                throw NoSuchFileException(source)
            }

            // An existing destination is deleted first; if deletion fails the copy is refused,
            // never merged.
            if (destFile.exists() && !destFile.delete()) {
                throw FileAlreadyExistsException(source, destFile, "Tried to overwrite the destination, but failed to delete it.")
            }

            // A directory source only gets an empty target directory; its contents are not copied.
            if (source.isDirectory) {
                if (!destFile.mkdirs()) {
                    throw FileSystemException(source, destFile, "Failed to create target directory.")
                }
            } else {
                // The result is ignored; a missing parent still surfaces as an exception from
                // FileOutputStream.
                destFile.parentFile?.mkdirs()
                val inSt = FileInputStream(source)
                // Both streams close even if the copy throws, the input one outermost.
                inSt.use {
                    FileOutputStream(destFile).use { outSt ->
                        inSt.copyTo(outSt, DEFAULT_BUFFER_SIZE)
                    }
                }
            }

            return Uri.fromFile(destFile)
        }

        return Uri.EMPTY
    }

    /**
     * Overwrites any existing content using UTF-8, the writeText default.
     */
    fun writeStringToFile(sourceFile: File, text: String): Uri {
        sourceFile.writeText(text)
        return Uri.fromFile(sourceFile)
    }
}

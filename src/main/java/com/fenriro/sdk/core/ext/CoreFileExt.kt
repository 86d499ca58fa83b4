package com.fenriro.sdk.core.ext

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.system.ErrnoException
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.TimeoutException
import java.util.zip.ZipInputStream
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "CoreFileExt"

/**
 * Some content providers report "image/jpg", which is not the registered type; it is rewritten to
 * "image/jpeg" so callers can compare against one value.
 */
private val mapOfMimeTypesNeededForTransform = mapOf("image/jpg" to "image/jpeg")

private fun String.checkMimeType() = mapOfMimeTypesNeededForTransform[this] ?: this

/**
 * Try to parse the content of a [File] as a [JSONObject] or return empty object
 */
fun File.convertToJsonObject(): JSONObject = try {
    // A missing or zero-length file yields an empty object instead of letting the JSON parser
    // throw on empty text.
    if (!this.exists() || this.length() <= 0) JSONObject() else JSONObject(this.readText())
} catch (jsonEx: JSONException) {
    JSONObject()
}

/**
 * Try to get extension of file for mime type
 */
fun getExtensionFromMimeType(mimeType: String): String {
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
}

/** Retrieves the MIME type of the content referenced by [this] [Uri] using the [Context.getContentResolver].
 * If [scheme] of the given [Uri] is content, the MIME type will be based on the
 * MIME type returned by the content provider. For scheme other than content, it
 * will guess the MIME type based on the extension after the last '.' of the [Uri] string.
 *
 * @param context An instance of the [Context].
 * @return The MIME type.
 */
fun Uri.getMimeTypeByContentResolver(context: Context): String? {
    return if (ContentResolver.SCHEME_CONTENT == scheme) {
        context.contentResolver.getType(this)?.let {
            // Check for possible MIME type conversion
            it.checkMimeType()
        }
    } else {
        // Only the text after the last '.' of the whole Uri string is used, so a query or fragment
        // after the extension makes the lookup return null.
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            this.toString().substringAfterLast(".").lowercase(Locale.ROOT)
        )
    }
}

/**
 * Extracts the mime type using MediaMetadataRetriever in case URI has a video content.
 * Returns null otherwise or in case the MediaMetadataRetriever throws a [RuntimeException].
 */
fun Uri.getMimeTypeByMetadataRetriever(context: Context): String? {
    return try {
        MediaMetadataRetriever().let {
            try {
                it.setDataSource(context, this@getMimeTypeByMetadataRetriever)
                it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            } finally {
                // Released on every path, including when setting the source or extraction throws.
                it.release()
            }
        }
    } catch (ex: RuntimeException){
        null
    }
}

private fun makeDirs(filePath: String?) {
    if (filePath != null) {
        val file = File(filePath)

        if (!file.exists()) {
            file.mkdirs()
        }
    }
}

fun InputStream.saveToFile(file: String): Long = this.use { input ->
    File(file).outputStream().use { output ->
        input.copyTo(output, 8 * 1024)
    }
}

/**
 * @param zipFile - an archive
 * @return top level directory
 */
@Throws(IOException::class)
fun unpackZip(zipFile: File): File {
    val inputStream = FileInputStream(zipFile)
    val buffer = ByteArray(1024)
    // A file with no parent unpacks next to its own path; the canonical form is what entry paths
    // are compared against below.
    val zipDirectoryPath = File(zipFile.parent ?: zipFile.path).canonicalPath

    return ZipInputStream(BufferedInputStream(inputStream)).use { zipInputStream ->
        while (true) {
            val zipEntry = zipInputStream.nextEntry ?: break

            val zipEntryPath = "${zipDirectoryPath}/${zipEntry.name}"
            val zipEntryFile = File(zipEntryPath)

            // The trailing separator keeps a sibling such as "/data/dirX" from passing the prefix
            // check for "/data/dir".
            val basePrefix = if (zipDirectoryPath.endsWith(File.separator)) {
                zipDirectoryPath
            } else {
                zipDirectoryPath + File.separator
            }
            // Rejects entries whose resolved path leaves the target directory, e.g. a name
            // "../evil" resolving above it.
            if (!zipEntryFile.canonicalPath.startsWith(basePrefix)) {
                throw IOException("Zip entry ${zipEntry.name} is outside of the target directory")
            }

            if (zipEntry.isDirectory) {
                // An existing directory with the same name is wiped first, so stale files from an
                // earlier unpack do not survive.
                if (zipEntryFile.exists()) zipEntryFile.deleteRecursively()

                // create directories for sub directories in zip
                zipEntryFile.mkdirs()
                continue
            }

            // Entries may arrive without a preceding directory entry, so parent folders are
            // created on demand.
            makeDirs(zipEntryFile.parent)

            // write file content
            FileOutputStream(zipEntryPath).use { fileOutputStream ->

            var read: Int
            while (true) {
                read = zipInputStream.read(buffer)

                if (read == -1) {
                    break
                }

                fileOutputStream.write(buffer, 0, read)
            }
            }

            zipInputStream.closeEntry()
        }

        val nameWithoutExtension = zipFile.nameWithoutExtension

        // The result assumes the archive holds a top-level folder named after the zip, e.g.
        // "fx.zip" -> "<dir>/fx"; it is not checked to exist.
        File(zipDirectoryPath + "/${nameWithoutExtension}")
    }
}

suspend fun File.waitAccess(timeout: Long) {
    require(timeout > 0)

    val delay = 500L
    // Number of polls; a 1200 ms timeout gives 2 polls, and anything under 1000 ms is raised to 2,
    // the fewest polls that can observe a stable length.
    var lengthTimeout = (timeout / delay).toInt().coerceAtLeast(2)
    // Sentinel no real length can equal, so the first poll never counts as stable.
    var lengthValue = Long.MIN_VALUE
    while (true) {
        val prevLength = this.length()

        // The file is treated as complete once its length is unchanged across two polls 500 ms
        // apart; a stable length of 0 means it never appeared.
        if (prevLength == lengthValue) {
            when {
                prevLength <= 0 -> throw FileNotFoundException("File ${this.absolutePath} does not exist!")
                else -> return
            }
        }

        lengthValue = prevLength
        delay(delay)
        lengthTimeout--

        if (lengthTimeout <= 0) {
            break
        }
    }

    throw TimeoutException("Timeout! File = ${this.absolutePath} should have been completed!")
}

/**
 * Turns both timeout and missing-file outcomes into null; other exceptions still propagate.
 */
suspend fun File.waitAccessOrNull(timeout: Long): File? {
    return try {
        this.waitAccess(timeout)

        this
    } catch (e: TimeoutException) {
        null
    } catch (e: FileNotFoundException) {
        null
    }
}

fun File.writeBytesOrNull(byteArray: ByteArray): File? {
    return try {
        this.writeBytes(byteArray)

        this
    } catch (e: IOException) {
        // Failed write bytes
        null
    } catch (e: ErrnoException) {
        // Catch device's failures, like:
        // java.io.IOException: write failed: ENOSPC (No space left on device)
        // And
        //   android.system.ErrnoException: write failed: EROFS (Read-only file system)
        null
    }
}

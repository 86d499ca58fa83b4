/*
 * Resolves a Uri to a filesystem path or a display title by asking content providers, with file
 * Uris handled directly. getFilePath first reads the MediaStore data column of the Uri itself
 * through queryMediaData and extractMediaStoreFilePath, and only if that yields null falls back to
 * getContentUriFilePath, which decodes document ids for the external storage, downloads and media
 * providers. Every cursor is closed by extractMediaStoreFilePath or by use. A SecurityException
 * from a provider turns into null.
 */
@file:JvmName("CoreUriExKt")

package com.fenriro.sdk.core.ext

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.URLUtil
import androidx.core.net.toFile
import java.io.File

/**
 * Both a null reference and Uri.EMPTY count as empty.
 */
val Uri?.isNullOrEmpty
    inline get() = this == null || this == Uri.EMPTY

val Uri?.isNotNullOrEmpty
    inline get() = !isNullOrEmpty

/**
 * These three checks look only at the scheme prefix of the Uri's string form.
 */
fun Uri.isContentUrl() = URLUtil.isContentUrl(toString())

fun Uri.isNetworkUrl() = URLUtil.isNetworkUrl(toString())

fun Uri.isFileUrl() = URLUtil.isFileUrl(toString())

/**
 * @return The filesystem path of the file
 *
 * @throws IllegalStateException when [Uri.getPath] returns null
 * */
fun Uri.pathOrException(): String {
    return checkNotNull(path) {
        "Uri path must not be null"
    }
}

/**
 * Returns null for Uri.EMPTY, for any scheme other than content or file, and when a provider
 * denies access.
 */
fun Uri.getFilePath(context: Context): String? {
    if (this == Uri.EMPTY) {
        return null
    }
    return try {
        when (scheme) {
            // A null here can mean a null cursor, no rows, no data column or a null value, and any
            // of these triggers the document provider fallback.
            ContentResolver.SCHEME_CONTENT -> context.queryMediaData(this)?.extractMediaStoreFilePath()
                    ?: getContentUriFilePath(context, this)

            ContentResolver.SCHEME_FILE -> toFile().absolutePath
            else -> null
        }
    } catch (e: SecurityException) {
        // Only SecurityException is mapped to null; other exceptions reach the caller.
        null
    }
}

/**
 * For a file Uri the name loses its extension, so "/music/song.mp3" gives "song"; for a content
 * Uri the TITLE column of the first row is used; other schemes give null.
 */
fun Uri.getTitle(context: Context): String? {
    return when (scheme) {
        ContentResolver.SCHEME_FILE -> toFile().nameWithoutExtension
        ContentResolver.SCHEME_CONTENT -> {
            var name: String? = null
            // The name stays null when the cursor is null, has no rows, or holds a null title.
            context.contentResolver.query(this, arrayOf(MediaStore.MediaColumns.TITLE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0)
                }
            }
            name
        }
        else -> null
    }
}

/**
 * Handles only document Uris from the three known authorities and returns null for everything
 * else.
 */
private fun getContentUriFilePath(context: Context, uri: Uri): String? {
    // DocumentProvider
    if (DocumentsContract.isDocumentUri(context, uri)) { // ExternalStorageProvider
        if (uri.isExternalStorageDocument) {
            val docId = DocumentsContract.getDocumentId(uri)
            // A document id such as "primary:Download/a.txt" splits into the volume "primary" and
            // the relative path "Download/a.txt".
            val split = docId.split(":").toTypedArray()
            if (split.size < 2) {
                return null
            }
            val type = split[0]
            var path = "non"
            if ("primary".equals(type, ignoreCase = true)) {
                // For the primary volume the relative path is appended to the external storage
                // root.
                path = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            } else {
                // For another volume, the app's media dirs are searched for one whose path
                // contains the volume id, and the text before "Android" is taken as that volume's
                // root, so "/storage/X/Android/media/pkg" gives "/storage/X/" plus the relative
                // path.
                val paths: Array<File> = context.getExternalMediaDirs()
                for (filePath in paths) {
                    path = filePath.absolutePath
                    if (path.contains(type)) {
                        val rootPath = path.substring(0, path.indexOf("Android"))
                        path = rootPath + split[1]
                        break
                    }
                }
            }
            return path
        } else if (uri.isDownloadsDocument) {
            var cursor: Cursor?
            val id = DocumentsContract.getDocumentId(uri)
            val contentUriPrefixesToTry = arrayOf(
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads",
                    "content://downloads/all_downloads"
            )
            // The first prefix whose query does not throw returns its result, even a null one; a
            // throw, for example toLong on a non-numeric id, moves on to the next prefix.
            for (contentUriPrefix in contentUriPrefixesToTry) {
                try {
                    val contentUri = Uri.parse(contentUriPrefix)
                    val quarried = ContentUris.withAppendedId(contentUri, id.toLong())
                    cursor = context.queryMediaData(quarried)
                    return cursor?.extractMediaStoreFilePath()
                } catch (e: Throwable) {
                    e.toString()
                }
            }
        } else if (uri.isMediaDocument) {
            val id = DocumentsContract.getDocumentId(uri)
            // A media id such as "image:42" selects the images table and the row whose _id is 42.
            val split = id.split(":").toTypedArray()
            if (split.size < 2) {
                return null
            }
            val type = split[0]
            var contentUri: Uri? = null
            contentUri = when (type) {
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> return null
            }
            // The Images DATA constant names a column that the video and audio tables share, so
            // one projection serves all three types.
            return context.contentResolver.query(contentUri!!, arrayOf(MediaStore.Images.Media.DATA), "_id=?", arrayOf(split[1]), null)
                    ?.extractMediaStoreFilePath()
        }
    }
    return null
}

val Uri.isExternalStorageDocument: Boolean
    inline get() = "com.android.externalstorage.documents" == authority

val Uri.isDownloadsDocument: Boolean
    inline get() = "com.android.providers.downloads.documents" == authority

val Uri.isMediaDocument: Boolean
    inline get() = "com.android.providers.media.documents" == authority

private fun Context.queryMediaData(uri: Uri): Cursor? {
    return contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
}

/**
 * use closes the cursor on every path. Only the first row is read, and a missing column (index -1)
 * or a null value gives null.
 */
private fun Cursor.extractMediaStoreFilePath(): String? = use { cursor ->
    val filePathColumnName = MediaStore.Images.Media.DATA
    if (cursor.moveToFirst()) {
        val filePathColumn = cursor.getColumnIndex(filePathColumnName)
        if (filePathColumn >= 0 && !cursor.isNull(filePathColumn)) {
            return cursor.getString(filePathColumn)
        }
    }
    return null
}

/*
 * Streams the content behind an Android content Uri as an OkHttp request body. The size is read
 * once at construction from the content resolver's size column. The MIME type is looked up on
 * every contentType call. The bytes are copied from a newly opened stream on every writeTo call.
 */
package upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** This class represent a request body using android [Uri] */
class UriRequestBody(application: Context, private val uri: Uri) : RequestBody() {

    private val contentResolver = application.contentResolver
    /**
     * The value stays -1 when the query returns no cursor, no row, or a null size; OkHttp reads -1
     * as an unknown length.
     */
    private var size = -1L

    init {
        val projection = arrayOf(OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME)
        val cursor = contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val sizeColumn = it.getColumnIndex(OpenableColumns.SIZE)
                val fileSize = if (it.isNull(sizeColumn)) -1L else it.getLong(sizeColumn)
                size = fileSize
                val displayName: String = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        }
        
    }

    override fun contentLength(): Long {
        return size
    }

    /**
     * This method uses contentResolver to find out file mime type
     */
    override fun contentType(): MediaType? {
        return contentResolver.getType(uri)?.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        val stream = contentResolver.openInputStream(uri)
        // A null stream writes no bytes, and the use block closes the source after copying.
        stream?.source()?.use {
            sink.writeAll(it)
        }
    }
}

/*
 * Holds the uri of a file to upload, with equality and hash based on that uri alone. toString
 * prints useImageCompression=false as fixed text.
 */
package app.upload5

import android.net.Uri

class UploadParams(
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadParams) return false

        if (uri != other.uri) return false
        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode() * 31
    }

    override fun toString(): String {
        return "Params(uri=$uri, useImageCompression=false)"
    }
}
